/*
 * Receives the result of a business-detail request for OrderEditActivity. On success it stores the
 * returned service list on the activity and rebuilds the layout; empty data, failure and cancel
 * each end in a toast. The cast in onRequestSuccess routes every success into onBusinDetailLoaded,
 * and the inherited isCanceled flag suppresses the layout work and error toasts after a cancel.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetBusinDetailResponse;
import com.welnelio.carmanager.orders.OrderEditActivity;

public final class BusinDetailRequestListener extends DialogRequestListener {

    final OrderEditActivity activity;

    public BusinDetailRequestListener(OrderEditActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    public void onBusinDetailLoaded(GetBusinDetailResponse response) {
        super.onRequestSuccess(response);
        if (!isCanceled) {
            if (response != null) {
                // Stores the soulist first and then reads it back, so the null check below also
                // catches a response whose detail info carries no list.
                OrderEditActivity.setAllServices(activity, response.getBusinDetailInfo().getSoulist());
                if (OrderEditActivity.getAllServices(activity) != null) {
                    OrderEditActivity.callInitLayout(activity);
                    return;
                }
            }
            ToastUtils.showToast(OrderEditActivity.getActivityContext(activity), R.string.error_search);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ToastUtils.showToast(OrderEditActivity.getActivityContext(activity), R.string.search_cancel);
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
        if (!isCanceled) {
            ToastUtils.showToast(OrderEditActivity.getActivityContext(activity), R.string.error_search);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 baseResponse) {
        // The request must answer with a GetBusinDetailResponse; any other subtype fails this
        // cast.
        onBusinDetailLoaded((GetBusinDetailResponse) baseResponse);
    }
}
