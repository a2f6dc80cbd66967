/*
 * Same URL and reply type as GetMyTicketRequest, but filtered by b_id and c_type with no paging.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetMyTicketRequestAllUsable extends BasalRequest<GetMyTicketRespone> {
	public String			b_id;
	/**
	 * Stays 0; no constructor sets it.
	 */
	public int t_state = 0;
	public int			c_type;
	public GetMyTicketRequestAllUsable(String b_id, int c_type){
		super(GetMyTicketRespone.class, UrlConfig.getMyTicket());
		this.c_type = c_type;
		this.b_id = b_id;
	}
}
