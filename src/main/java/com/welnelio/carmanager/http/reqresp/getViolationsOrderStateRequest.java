/*
 * Asks for the status of one violation order by user number and order id, and reads the reply as
 * ViolationOrderStateResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

/**
 * 获取违章提交状态Request
 */
public class getViolationsOrderStateRequest extends BasalRequest<ViolationOrderStateResponse> {
	/**
	 * Hides the inherited userno field; the constructor sets this one.
	 */
	public String userno;
	public String order_id;

	public getViolationsOrderStateRequest(String userno, String order_id) {
		super(ViolationOrderStateResponse.class, UrlConfig.getIlleOrderState());
		this.userno = userno;
		this.order_id = order_id;
	}
}
