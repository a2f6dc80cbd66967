/*
 * Asks the order-state URL for the state of one order by order_id, and parses the reply as
 * GetproductStateResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class CheckOrderStateRequest extends BasalRequest<GetproductStateResponse> {
	public String order_id;

	public CheckOrderStateRequest(String order_id) {
		super(GetproductStateResponse.class, UrlConfig.getOrderState());
		this.order_id = order_id;
	}

}
