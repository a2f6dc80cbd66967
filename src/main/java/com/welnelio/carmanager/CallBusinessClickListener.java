/*
 * Dialog button handler that dials the phone number of the business on the waiting order, then
 * closes the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.orders.OrderWaiting;

/**
 * 拨打商家电话监听器。
 */
public class CallBusinessClickListener implements DialogInterface.OnClickListener {

    final OrderWaiting activity;

    public CallBusinessClickListener(final OrderWaiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order detail and its business info must already be loaded, because this chain
        // dereferences both without any check.
        DeviceUtils.callPhone(activity, OrderWaiting.getOrderDetail(activity).getBusinInfo().getB_tel());
        dialog.dismiss();
    }

}
