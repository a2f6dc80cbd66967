/*
 * Positive-button handler for the call confirmation dialog. It dials the number it was given,
 * using the context of the activity held by its parent CallPhoneClickListener.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.search.busin.BusinDetailActivity;

class CallConfirmListener implements DialogInterface.OnClickListener {

	final CallPhoneClickListener parent;
	private final String tel;

	CallConfirmListener(CallPhoneClickListener parent, String tel) {
		this.parent = parent;
		this.tel=tel;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DeviceUtils.callPhone(BusinDetailActivity.getContext(parent.activity),
				tel);
	}

}
