/*
 * Click handler on the ticket row that opens the TicketSelect picker with the usable tickets
 * gathered by CouponRequestListener, under request code 100.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.mall.OrderConfirmActivity;
import com.welnelio.carmanager.orders.TicketSelect;

import java.util.ArrayList;

class CouponSelectClickListener implements View.OnClickListener {

	final CouponRequestListener listener;
	
	CouponSelectClickListener(CouponRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no ticket chosen yet, the order service's show flag is set to 0 before the picker
		// opens.
		if (OrderConfirmActivity.getSelectedTicket(listener.activity) == null) {
			OrderConfirmActivity.getOrderService(listener.activity).setShowFlag(0);
		}
		Intent intent = new Intent(
				OrderConfirmActivity.getContext(listener.activity),
				TicketSelect.class);
		// The cast needs an ArrayList, which holds because CouponRequestListener always stores a
		// new ArrayList there.
		intent.putParcelableArrayListExtra("useableTickets",
				(ArrayList<TicketInfo>) OrderConfirmActivity.getUsableTickets(listener.activity));
		intent.putExtra("isproduct", 1);
		listener.activity.startActivityForResult(
				intent, 100);
	}
	
}
