/*
 * Click handler for the delete control of one coupon row. It sends a delete request with the
 * ticket id converted to a string, and passes both the fragment and the TicketInfo to
 * CouponDeleteRequestListener, which handles the reply.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.DelCouponlistRequest;

class DeleteTicketClickListener implements View.OnClickListener {

	private final TicketInfo ticket;
	final TicketListAdapter adapter;

	DeleteTicketClickListener(TicketListAdapter adapter, TicketInfo ticketInfo) {
		this.adapter = adapter;

		this.ticket = ticketInfo;

	}

	public void onClick(View v) {
		DelCouponlistRequest req = new DelCouponlistRequest(
				String.valueOf(ticket.getT_id()));
		adapter.fragment.activity.getRequestManager().execute(req,
				new CouponDeleteRequestListener(adapter.fragment, ticket));

	}

}
