/*
 * Sends an order's trade status for a user; the constructor takes its arguments in the order
 * userno, trade_status, order_id.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class ClientVipOrderNotifyRequest extends BasalRequest<ClientVipOrderNotifyResponse> {
	public String order_id;
	public String trade_status;
	/**
	 * Hides BasalRequest.userno, so onPrepare still fills the inherited field separately.
	 */
	public String userno;

	public ClientVipOrderNotifyRequest(String userno, String trade_status, String order_id) {
		super(ClientVipOrderNotifyResponse.class, UrlConfig.getClientVipOrderNotify());
		this.userno = userno;
		this.trade_status = trade_status;
		this.order_id = order_id;
	}
}
