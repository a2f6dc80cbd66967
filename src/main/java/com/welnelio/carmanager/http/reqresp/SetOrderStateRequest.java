/*
 * Sends an order id with an int state and two double fees to the getNotifyOrder endpoint, and
 * parses the reply as SetOrderStateResponse; NotifyOrderRequest, by contrast, carries its state as
 * a string.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class SetOrderStateRequest extends BasalRequest<SetOrderStateResponse> {

	public String order_id;
	public int    order_state;
	public double total_fee;
	public double other_fee;
	
	public SetOrderStateRequest(String order_id, int order_state,double total_fee,double other_fee) {
		super(SetOrderStateResponse.class, UrlConfig.getNotifyOrder());
		this.order_id = order_id;
		this.order_state = order_state;
		this.total_fee = total_fee;
		this.other_fee = other_fee;
	}

}
