/*
 * Cancels one order by sending its order_id to the cancel-order URL; the reply carries only the
 * common BasalResponse fields.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class CancelOrderRequest extends BasalRequest<BasalResponse> {
	public String order_id;

	public CancelOrderRequest(String order_id) {
		super(BasalResponse.class, UrlConfig.getCancelOrder());
		this.order_id = order_id;
	}

}
