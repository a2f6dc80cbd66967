/*
 * Turns a business search response into map markers and list rows for the selection activity. A
 * response with results replaces the activity's item list with one marker item per non-null
 * business. The same list then goes to both the map fragment and the list fragment, and the
 * content view is shown. Cancel and failure only show a toast. After the base handlers run, the
 * base class's cancellation flag keeps a cancelled request from changing the screen.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.reqresp.GetBusinResponse;
import com.welnelio.carmanager.mall.BizSelectionActivity;

import java.util.ArrayList;
import java.util.List;

public final class BizSearchResponseListener extends DialogRequestListener {
    final BizSelectionActivity activity;
    
    public BizSearchResponseListener(BizSelectionActivity bizActivity, Context context,
            boolean showLoadingDialog) {
        super(context, showLoadingDialog);
        activity = bizActivity;
    }
    
    /**
     * The base success handler runs first; if the request was cancelled, the method then returns
     * without touching the activity.
     */
    public void handleBusinResponse(GetBusinResponse businResponse) {
        super.onRequestSuccess(businResponse);
        if (isCanceled) {
            return;
        }
        
        isShowLoadingDialog = false;
        
        if (businResponse != null) {
            List<BusinInfo> businInfoList = businResponse.getBusinInfos();
            // A non-null response with a missing or empty list changes nothing except showing the
            // content view below.
            if (businInfoList != null && businInfoList.size() > 0) {
                // The item list is created when first needed and then cleared, so each response
                // replaces the earlier results instead of adding to them.
                if (BizSelectionActivity.getBizItems(activity) == null) {
                    BizSelectionActivity.setBizItems(activity, new ArrayList());
                }
                BizSelectionActivity.getBizItems(activity).clear();
                for (BusinInfo businInfo : businInfoList) {
                    if (businInfo != null) {
                        // Each marker gets a number from 1 to 10 based on how many items were
                        // added before it: the first is 1, the tenth is 10 and the eleventh wraps
                        // back to 1.
                        PoiMarkerItem<BusinInfo> item = new PoiMarkerItem<BusinInfo>(
                                activity.getResources(),
                                businInfo,
                                new LatLng(businInfo.getB_lat(), businInfo.getB_lon()),
                                businInfo.getB_name(),
                                businInfo.getB_address(),
                                (BizSelectionActivity.getBizItems(activity).size() % 10) + 1);
                        BizSelectionActivity.getBizItems(activity).add(item);
                    }
                }
                // Load-more stays on only when exactly 10 businesses came back; a reply of 9, for
                // example, turns it off.
                BizSelectionActivity.setLoadMoreEnabled(activity, businInfoList.size() == 10);
                BizSelectionActivity.getMapFragment(activity).updateMarkers(BizSelectionActivity.getBizItems(activity));
                BizSelectionActivity.getListFragment(activity).updateItems(BizSelectionActivity.getBizItems(activity));
            }
        } else {
            // A null response is treated as no results: paging stops and an empty-search toast is
            // shown.
            BizSelectionActivity.setLoadMoreEnabled(activity, false);
            ToastUtils.showToast(BizSelectionActivity.getActivityContext(activity), R.string.empty_search);
            if (isShowLoadingDialog
                    && BizSelectionActivity.getListFragment(activity) != null) {
                BizSelectionActivity.getListFragment(activity).updateItems(BizSelectionActivity.getBizItems(activity));
                BizSelectionActivity.getMapFragment(activity).updateMarkers(BizSelectionActivity.getBizItems(activity));
            }
        }
        // Reached on every path that was not cancelled, so the content view appears even when
        // nothing was found.
        BizSelectionActivity.getContentView(activity).setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ToastUtils.showToast(BizSelectionActivity.getActivityContext(activity), R.string.search_cancel);
    }
    
    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        if (isCanceled) {
            return;
        }
        
        ToastUtils.showToast(BizSelectionActivity.getActivityContext(activity), R.string.error_search);
    }
    
    /**
     * Every success response is cast to GetBusinResponse, so this listener must only be attached
     * to business search requests.
     */
    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        handleBusinResponse((GetBusinResponse) response);
    }
}
