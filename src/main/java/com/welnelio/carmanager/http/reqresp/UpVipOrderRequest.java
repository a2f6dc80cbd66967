/*
 * Places a VIP order carrying the user, the order holder, the price, a VIP id and the tc_ids
 * string, and expects an UpOrderResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpVipOrderRequest extends BasalRequest<UpOrderResponse> {
	/**
	 * Hides the inherited userno field; the constructor sets this one.
	 */
	public String userno;
	public String order_user;
	/**
	 * The price is held as a binary float, so a value such as 0.1 is not stored exactly.
	 */
	public float order_price;
	public String vip_id;
	public String tc_ids;

	public UpVipOrderRequest(String userno, String order_user,
			float order_price, String vip_id, String tc_ids) {
		super(UpOrderResponse.class, UrlConfig.getUpVipOrder());
		this.userno = userno;
		this.order_user = order_user;
		this.order_price = order_price;
		this.vip_id = vip_id;
		this.tc_ids = tc_ids;
	}

}
