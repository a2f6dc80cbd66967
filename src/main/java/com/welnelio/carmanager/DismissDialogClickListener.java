/*
 * View click handler that closes the waiting screen's QR dialog, which it looks up through
 * OrderWaiting.getQrDialog at click time rather than keeping a reference to it.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.OrderWaiting;

/**
 * 关闭对话框的按钮监听器。
 */
public class DismissDialogClickListener implements View.OnClickListener {

    final OrderWaiting activity;

    public DismissDialogClickListener(final OrderWaiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderWaiting.getQrDialog(activity).dismiss();
    }
}
