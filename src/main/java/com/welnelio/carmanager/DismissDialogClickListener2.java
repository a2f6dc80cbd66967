/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;

public class DismissDialogClickListener2 implements android.content.DialogInterface.OnClickListener {
	final ViolationInquireActivity activity;

	public DismissDialogClickListener2(ViolationInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
