/*
 * Sends an order id and its state, both as strings, to the goods-state endpoint, and reads the
 * reply as NotifyProductResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class NotifyOrderRequest extends BasalRequest<NotifyProductResponse> {
	public NotifyOrderRequest(String order_id,String order_state) {
		super(NotifyProductResponse.class, UrlConfig.getGoodsState());
		this.order_id = order_id;
		this.order_state = order_state;
	}
	
	public String order_id;
	public String order_state;
}
