/*
 * Response holding TicketInfo objects parsed from the reply's info array.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.TicketInfo;
import com.google.api.client.util.Key;

import java.util.ArrayList;

public class GetMyTicketRespone extends BasalResponse {
    /**
     * Filled from the JSON key info; null when that key is absent.
     */
    @Key("info")
    protected ArrayList<TicketInfo> mTicketList;
    
    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<TicketInfo> getTicketList() {
        return mTicketList;
    }

    public void setTicketList(ArrayList<TicketInfo> ticketList) {
        this.mTicketList = ticketList;
    }

	@Override
	public String toString() {
		return "GetMyTicketRespone [mTicketList=" + mTicketList + "]";
	}
    
}
