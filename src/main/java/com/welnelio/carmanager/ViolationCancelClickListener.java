/*
 * Click handler for cancelling a violation order. It shows a confirmation dialog; the positive
 * button sends the cancel request and the negative button does nothing.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.OrderViolationWaiting;

/**
 * 取消订单监听器
 */
public class ViolationCancelClickListener implements View.OnClickListener {

    final OrderViolationWaiting activity;

    public ViolationCancelClickListener(final OrderViolationWaiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both button listeners receive this instance and reach the activity through their owner
        // field.
        CustomAlertDialog.create(activity).setMessage(activity.getResources().getString(R.string.cancel_order_text))
                .setPositiveButton(new ViolationCancelConfirmListener(this))
                .setNegativeButton(new ViolationCancelNegativeListener(this)).show();
    }

}
