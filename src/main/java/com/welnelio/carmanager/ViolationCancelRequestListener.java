/*
 * Handles the server's reply to cancelling a violation order. On success, unless the listener's
 * isCanceled flag is set, it shows a success toast, sets RESULT_CANCELED, sends a
 * com.broadcast.orderlist broadcast with msg 1 and finishes the screen. On failure it only shows a
 * toast.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.orders.OrderViolationWaiting;

/**
 * 取消订单请求监听器。
 */

public class ViolationCancelRequestListener extends DialogRequestListener {

    final OrderViolationWaiting activity;

    public ViolationCancelRequestListener(final OrderViolationWaiting activity, Context context, boolean useDialog) {
        super(context, useDialog);
        this.activity = activity;
    }

    public void handleCancelSuccess(BasalResponse response) {
        super.onRequestSuccess(response);
        if (!isCanceled) {
            ToastUtils.showToast(OrderViolationWaiting.getContext(activity), R.string.order_cancel_success);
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
        if (!isCanceled) {
            ToastUtils.showToast(OrderViolationWaiting.getContext(activity), R.string.order_cancel_failed);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // The response must be a BasalResponse; any other type throws ClassCastException.
        handleCancelSuccess((BasalResponse) response);

    }

}
