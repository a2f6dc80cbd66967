/*
 * Positive button of the violation-order cancel dialog. It logs a "showQRCode" event, then sends a
 * CancelOrderRequest for the current order id. ViolationCancelRequestListener handles the reply,
 * with its dialog enabled.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.http.reqresp.CancelOrderRequest;
import com.welnelio.carmanager.orders.OrderViolationWaiting;

class ViolationCancelConfirmListener implements DialogInterface.OnClickListener {
    final ViolationCancelClickListener owner;

    ViolationCancelConfirmListener(ViolationCancelClickListener violationCancelClickListener) {
        owner = violationCancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventLogger.logEvent(OrderViolationWaiting.getContext(owner.activity), "showQRCode");
        CancelOrderRequest request = new CancelOrderRequest(OrderViolationWaiting.getOrderId(owner.activity));

        owner.activity.getRequestManager().execute(request,
                new ViolationCancelRequestListener(owner.activity, OrderViolationWaiting.getContext(owner.activity), true));
    }
}
