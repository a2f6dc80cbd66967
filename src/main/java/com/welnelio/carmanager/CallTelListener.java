/*
 * Dialog button handler that dials the merchant phone number of the order loaded on the UnPaid
 * screen and then closes the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.orders.UnPaid;

public class CallTelListener implements DialogInterface.OnClickListener {
	
	final UnPaid unPaid;
	
	public CallTelListener(UnPaid unPaid){
		this.unPaid = unPaid;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DeviceUtils.callPhone(unPaid, UnPaid.getOrderDetail(unPaid).getBusinInfo().getB_tel());
		dialog.dismiss();
	}

}
