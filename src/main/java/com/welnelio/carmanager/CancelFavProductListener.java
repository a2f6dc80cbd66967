/*
 * Handles the server reply to a request that removes one product from the user's favorites. A
 * successful reply triggers a fresh fetch of the fragment's current page of favorite products, so
 * the list is rebuilt from the server, and shows the cancel-success toast. A null or unsuccessful
 * reply, or a failed request, shows the cancel-failed toast instead.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.http.reqresp.GetFavProductRequest;
import com.welnelio.carmanager.search.busin.FavProductFragment;

/**
 * 取消收藏商品
 *
 */
public final class CancelFavProductListener extends DialogRequestListener {

    /**
     * The fragment's host context, page index and activity drive both the toasts and the refresh
     * request.
     */
    final FavProductFragment fragment;

    public CancelFavProductListener(FavProductFragment fragment) {
        super(FavProductFragment.getHostContext(fragment));
        this.fragment = fragment;
    }

    public void handleCancelResponse(BasalResponse result) {
        super.onRequestSuccess(result);
        if (result != null && result.isSuccess()) {
            // Asks for 10 entries at the fragment's current page index, and hands the reply to a
            // GetFavProductListener created with false as its flag.
            GetFavProductRequest req = new GetFavProductRequest(FavProductFragment.getPageIndex(fragment), 10);
            FavProductFragment.getBusinActivity(fragment).getRequestManager().execute(req, new GetFavProductListener(fragment, false));
            ToastUtils.showToast(FavProductFragment.getHostContext(fragment), R.string.favorites_cancel_success);
        } else {
            ToastUtils.showToast(FavProductFragment.getHostContext(fragment), R.string.favorites_cancel_failed);
        }
    }

    @Override
    public void onRequestFailure(RequestError result) {
        super.onRequestFailure(result);
        ToastUtils.showToast(FavProductFragment.getHostContext(fragment), R.string.favorites_cancel_failed);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        handleCancelResponse((BasalResponse) response);
    }

}
