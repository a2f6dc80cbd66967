/*
 * Negative button of the comment prompt that OrderDetailListener shows; pressing it closes the
 * prompt without opening the comment screen.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class CommentCancelListener implements DialogInterface.OnClickListener {
	
	final OrderDetailListener payComplete;
	
	CommentCancelListener(OrderDetailListener payComplete){
		this.payComplete = payComplete;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
