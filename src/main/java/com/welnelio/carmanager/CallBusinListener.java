/*
 * Dialog button handler that dials the merchant phone number of the order loaded on the
 * PayComplete screen and then closes the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.orders.PayComplete;

public class CallBusinListener implements DialogInterface.OnClickListener {
	
	final PayComplete payComplete;
	
	public CallBusinListener(PayComplete payComplete){
		this.payComplete = payComplete;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The order detail must already be set on the screen before the button is pressed, because
		// the number is read from its merchant info.
		DeviceUtils.callPhone(payComplete, PayComplete.getOrderDetail(payComplete).getBusinInfo().getB_tel());
		dialog.dismiss();
	}

}
