/*
 * Dialog button handler that finishes the post activity held by its owning ApplyTransferListener,
 * whichever button was pressed.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class ApplySuccessClickListener implements DialogInterface.OnClickListener {
	final ApplyTransferListener owner;
	ApplySuccessClickListener(ApplyTransferListener a){
		owner = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
