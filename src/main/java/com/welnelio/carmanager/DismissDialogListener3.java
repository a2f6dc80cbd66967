/*
 * Dialog button handler for the PayComplete screen whose only effect is to close the dialog it is
 * attached to.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.orders.PayComplete;

public class DismissDialogListener3 implements DialogInterface.OnClickListener {
	
	final PayComplete payComplete;
	
	public DismissDialogListener3(PayComplete payComplete){
		this.payComplete = payComplete;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
