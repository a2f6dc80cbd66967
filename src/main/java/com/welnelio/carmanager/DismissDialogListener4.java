/*
 * Handler for a warning dialog owned by a LoginRequestListener2: any button just dismisses the
 * dialog, without touching the owner.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

/**
 * 警告对话框监听器。
 * 
 */
class DismissDialogListener4 implements DialogInterface.OnClickListener {

	DismissDialogListener4(LoginRequestListener2 loginrequestlistener) {
		owner = loginrequestlistener;
	}

	final LoginRequestListener2 owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
