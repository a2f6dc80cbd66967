/*
 * Click handler for cancelling a waiting order. It shows a confirmation dialog; the positive
 * button cancels the order and stops polling, and the negative button does nothing.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.OrderWaiting;

/**
 * 取消订单监听器
 */
public class WaitingCancelClickListener implements View.OnClickListener {

    final OrderWaiting activity;

    public WaitingCancelClickListener(final OrderWaiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomAlertDialog.create(activity).setMessage(activity.getResources().getString(R.string.cancel_order_text))
                .setPositiveButton(new WaitingCancelConfirmListener(this))
                .setNegativeButton(new WaitingCancelNegativeListener(this)).show();
    }

}
