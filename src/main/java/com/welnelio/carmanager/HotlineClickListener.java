/*
 * Click handler for the service hotline. It logs a "serviceHotline" event and shows the hotline
 * sheet, and it sets the sheet's phone number only when merchant info has already been loaded on
 * the screen.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.PayComplete;

public class HotlineClickListener implements View.OnClickListener {
	
	final PayComplete payComplete;
	
	public HotlineClickListener(PayComplete payComplete){
		this.payComplete = payComplete;
	}

    @Override
    public void onClick(View v) {
        EventLogger.logEvent(PayComplete.getActivityContext(payComplete), "serviceHotline");
        HotlineDialogFragment2 dialog = HotlineDialogFragment2.show8(payComplete);
        // The sheet calls the merchant of this order.
        if (PayComplete.getBusinInfo(payComplete) != null)
            dialog.setPhoneNumber(PayComplete.getBusinInfo(payComplete).getB_tel());
    }

}
