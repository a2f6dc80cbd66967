/*
 * Handles each poll reply for the waiting order by recording the reported order state. When that
 * state is 2, it stops polling, opens the UnPaid screen for the same order, sends a
 * com.broadcast.orderlist broadcast with msg 2 and finishes the waiting screen. Any other state
 * only updates the stored state. A failed request shows a request-error toast.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailResponse;
import com.welnelio.carmanager.orders.OrderWaiting;
import com.welnelio.carmanager.orders.UnPaid;

/**
 * 订单详情请求监听器。
 */
public class UnpaidOrderDetailListener extends DialogRequestListener {

    final OrderWaiting activity;

    public UnpaidOrderDetailListener(final OrderWaiting activity, Context context, boolean useDialog) {
        super(context, useDialog);
        this.activity = activity;
    }

    public void handleUnpaidDetail(GetOrderDetailResponse response) {
        super.onRequestSuccess(response);
        // The response and its order detail must both be non-null, since both are dereferenced
        // here.
        OrderWaiting.setOrderState(activity, response.getOrderDetail().getOrderstate());

        if (OrderWaiting.getOrderState(activity) == 2) {
            // Cancelling the timer here means it schedules no further detail requests once the
            // screen moves on.
            if (OrderWaiting.getPollTimer(activity) != null) {
                OrderWaiting.getPollTimer(activity).cancel();
            }

            final Intent intent = new Intent(activity, UnPaid.class);
            intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", OrderWaiting.getOrderId(activity));
            activity.startActivity(intent);

            OrderWaiting.getPollTimer(activity).cancel();
            Intent eYes = new Intent("com.broadcast.orderlist");
            // This listener sends msg 2, while both cancel listeners send 1 on the same action.
            eYes.putExtra("msg", 2);
            activity.sendBroadcast(eYes);
            activity.finish();

        }

    }

    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        ToastUtils.showToastText(OrderWaiting.getActivityContext(activity),
                activity.getResources().getString(R.string.request_error));
        if (isCanceled) {
        }

    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        handleUnpaidDetail((GetOrderDetailResponse) response);

    }

}
