/*
 * Builds a ticket-list request for UrlConfig.getMyTicket() with paging and filter values; the
 * superclass constructor binds its reply type to GetMyTicketRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetMyTicketRequest extends BasalRequest<GetMyTicketRespone> {
	public int			nowpage;
	public int			pagesize;
	public int			t_type;
	public int			t_state;
	public GetMyTicketRequest(int nowpage, int pagesize, int t_type, int t_state){
		super(GetMyTicketRespone.class, UrlConfig.getMyTicket());
		this.nowpage = nowpage;
		this.pagesize = pagesize;
		this.t_type = t_type;
		this.t_state = t_state;
	}
	/**
	 * Only delegates to BasalRequest, so parsing is unchanged.
	 */
	@Override
	public void setParser(boolean isDebug) {
		super.setParser(isDebug);
	}
}
