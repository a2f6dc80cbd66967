/*
 * Positive button of the comment prompt that OrderDetailListener shows: it opens
 * AddCommentsActivity for the current order, passing the merchant id and order id as extras, and
 * then closes the prompt.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.content.Intent;

import com.welnelio.carmanager.orders.PayComplete;
import com.welnelio.carmanager.search.busin.AddCommentsActivity;

class CommentConfirmListener implements DialogInterface.OnClickListener {
	
	final OrderDetailListener payComplete;
	
	CommentConfirmListener(OrderDetailListener payComplete){
		this.payComplete = payComplete;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The PayComplete screen is reached through the listener's field, so the result comes back
		// to that screen with request code 0.
		Intent intent = new Intent(PayComplete.getActivityContext(payComplete.payComplete), AddCommentsActivity.class);
        // The merchant id extra holds the verify code, which OrderDetailListener fills from the
        // order detail's b_id.
        intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", PayComplete.getVerifyCode(payComplete.payComplete));
        intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", PayComplete.getOrderId(payComplete.payComplete));
        payComplete.payComplete.startActivityForResult(intent,0);
		dialog.dismiss();
	}
	
}
