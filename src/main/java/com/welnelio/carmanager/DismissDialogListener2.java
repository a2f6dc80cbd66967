/*
 * Dialog button handler that dismisses whichever dialog delivered the click, so one instance can
 * serve buttons on different dialogs.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.orders.OrderWaiting;

/**
 * 关闭对话框的按钮监听器。
 */
public class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final OrderWaiting activity;

    public DismissDialogListener2(final OrderWaiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
