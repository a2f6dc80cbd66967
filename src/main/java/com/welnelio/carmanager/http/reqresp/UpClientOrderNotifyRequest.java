/*
 * Has only a no-argument constructor, so the caller fills the public fields after construction;
 * until then the strings and the tickets list are null and the numbers are zero. The reply is read
 * as BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.TicketInfo;

import java.util.ArrayList;

public class UpClientOrderNotifyRequest extends BasalRequest<BasalResponse>{

	public String orderid;
	public String trade_status;
	public float  total_fee;
	public float  other_fee;
	public String userno;
	public int    t_id;
	public ArrayList<TicketInfo> tickets;
	public UpClientOrderNotifyRequest(){
		super(BasalResponse.class, UrlConfig.getUpClientOrderNotify());
	}
}
