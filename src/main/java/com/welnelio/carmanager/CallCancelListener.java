/*
 * Negative-button handler for the call confirmation dialog. Its onClick is empty, so choosing it
 * places no call.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

/* package */class CallCancelListener implements DialogInterface.OnClickListener {

	final CallPhoneClickListener parent;

	CallCancelListener(CallPhoneClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
