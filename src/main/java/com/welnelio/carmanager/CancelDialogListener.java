/*
 * Dialog button handler for the unpaid-order screen whose only effect is to dismiss the dialog it
 * is attached to.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.orders.UnPaid;

public class CancelDialogListener implements DialogInterface.OnClickListener {
	
	final UnPaid unPaid;
	
	public CancelDialogListener(UnPaid unPaid){
		this.unPaid = unPaid;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
