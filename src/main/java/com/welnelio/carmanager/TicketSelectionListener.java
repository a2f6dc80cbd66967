package com.welnelio.carmanager;

import com.welnelio.carmanager.http.model.TicketInfo;

/**
 * Callback to notify of a change of the ticket choice.
 * <p>
 * The ticket is null when the choice has been cleared.
 * 
 * @see TicketInfo
 */
public interface TicketSelectionListener {
	
	/**
	 * Receives the selected ticket, or null when cleared.
	 */
	void onTicketSelected(TicketInfo ticket);
	
}
