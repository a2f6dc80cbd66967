/*
 * Click handler that opens AddCommentsActivity for the PayComplete screen's order, passing the
 * verify code as the merchant id and the order id as extras.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.orders.PayComplete;
import com.welnelio.carmanager.search.busin.AddCommentsActivity;

public class OpenCommentsListener implements View.OnClickListener {
	
	final PayComplete payComplete;
	
	public OpenCommentsListener(PayComplete payComplete){
		this.payComplete = payComplete;
	}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(PayComplete.getActivityContext(payComplete),
                AddCommentsActivity.class);
        intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", PayComplete.getVerifyCode(payComplete));
        intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", PayComplete.getOrderId(payComplete));
        // This uses request code 0, the same code that CommentConfirmListener uses, so the screen
        // receives the result with the same code from either path.
        payComplete.startActivityForResult(intent,0);
    }

}
