/*
 * Click handler that opens the OrderPay screen for the unpaid order, passing its order id, and
 * then finishes the UnPaid screen.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.orders.OrderPay;
import com.welnelio.carmanager.orders.UnPaid;

public class PayNowListener implements View.OnClickListener {
	
	final UnPaid unPaid;
	
	public PayNowListener(UnPaid unPaid){
		this.unPaid = unPaid;
	}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(unPaid, OrderPay.class);
        intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", UnPaid.getOrderId(unPaid));
        unPaid.startActivityForResult(intent, 100);
        // The unpaid screen finishes right after it starts the payment screen, so it does not stay
        // in the back stack.
        unPaid.finish();
    }

}
