/*
 * Positive button of the waiting-order cancel dialog. It logs an event, sends the cancel request,
 * stops the poll timer and resets OrderWaiting.DEFAULT_ORDER_STATE to -1.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.http.reqresp.CancelOrderRequest;
import com.welnelio.carmanager.orders.OrderWaiting;

class WaitingCancelConfirmListener implements DialogInterface.OnClickListener {
    final WaitingCancelClickListener owner;

    WaitingCancelConfirmListener(WaitingCancelClickListener waitingCancelClickListener) {
        owner = waitingCancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventLogger.logEvent(OrderWaiting.getActivityContext(owner.activity), "showQRCode");
        CancelOrderRequest request = new CancelOrderRequest(OrderWaiting.getOrderId(owner.activity));

        owner.activity.getRequestManager().execute(request,
                new WaitingCancelRequestListener(owner.activity, OrderWaiting.getActivityContext(owner.activity), true));
        // Polling stops right after the request is sent, whatever the request's outcome.
        if (OrderWaiting.getPollTimer(owner.activity) != null) {
            OrderWaiting.getPollTimer(owner.activity).cancel();
        }
        // DEFAULT_ORDER_STATE is reached through the class, so this reset is shared by all
        // OrderWaiting instances.
        OrderWaiting.DEFAULT_ORDER_STATE = -1;
    }
}
