/*
 * Toggles one ticket in TicketChoiceAdapter. Clicking the selected ticket clears the choice and
 * clicking any other ticket selects it. The list then redraws and the listener receives the new
 * choice, or null when the choice was cleared.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.TicketInfo;

class TicketCheckListener implements View.OnClickListener {
	
	final TicketChoiceAdapter adapter;
	
	private final TicketInfo ticket;
	
	TicketCheckListener(TicketChoiceAdapter adapter, TicketInfo ticket) {
		this.adapter = adapter;
		this.ticket  = ticket;
	}

	@Override
	public void onClick(View v) {
		// equals is called on this row's ticket, so a null selection simply compares false.
		if(ticket.equals(adapter.selected)) {
			adapter.selected = null;
		} else {
			adapter.selected = ticket;
		}
		adapter.notifyDataSetChanged();
		adapter.listener.onTicketSelected(adapter.selected);
	}
}
