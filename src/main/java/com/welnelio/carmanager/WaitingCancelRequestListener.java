/*
 * Handles the server's reply to cancelling a waiting order. On success, unless isCanceled is set,
 * it shows a toast, sets RESULT_CANCELED, sends a com.broadcast.orderlist broadcast with msg 1 and
 * finishes the screen.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.orders.OrderWaiting;

/**
 * 取消订单请求监听器。
 */

public class WaitingCancelRequestListener extends DialogRequestListener {

    final OrderWaiting activity;

    public WaitingCancelRequestListener(final OrderWaiting activity, Context context, boolean useDialog) {
        super(context, useDialog);
        this.activity = activity;
    }

    public void handleCancelSuccess(BasalResponse response) {
        super.onRequestSuccess(response);
        if (!isCanceled) {
            ToastUtils.showToast(OrderWaiting.getActivityContext(activity), R.string.order_cancel_success);
            // The result is set before finish so the calling activity receives it.
            activity.setResult(Activity.RESULT_CANCELED);
            Intent eYes = new Intent("com.broadcast.orderlist");
            eYes.putExtra("msg", 1);
            activity.sendBroadcast(eYes);
            activity.finish();
        }
    }

    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        // A failed cancel only shows a toast. Polling was already stopped when the request was
        // sent, and it is not resumed here.
        if (!isCanceled) {
            ToastUtils.showToast(OrderWaiting.getActivityContext(activity), R.string.order_cancel_failed);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // The response must be a BasalResponse; any other type throws ClassCastException.
        handleCancelSuccess((BasalResponse) response);

    }

}
