/*
 * Requests one page of tickets filtered by t_type from UrlConfig.getMyTicket(). The constructor
 * parameter nowPage fills the nowpage field, and setParser only forwards to the base class.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetMyAllTickets extends BasalRequest<GetMyTicketRespone>{
	public int nowpage;
	public int pagesize;
	/**
	 * searchType 0查询全部；1使用过；2未使用；3 已过期
	 * */
	public int t_type;
	public GetMyAllTickets(int nowPage, int pagesize, int t_type) {
        super(GetMyTicketRespone.class, UrlConfig.getMyTicket());
        this.nowpage = nowPage;
        this.pagesize = pagesize;
        this.t_type = t_type;
    }
	@Override
	public void setParser(boolean parser) {
		super.setParser(parser);
	}
}
