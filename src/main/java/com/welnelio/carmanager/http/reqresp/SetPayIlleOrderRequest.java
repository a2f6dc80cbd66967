/*
 * Sends one order id to the getPayIlleOrder endpoint and reads the reply as
 * SetPayIlleOrderResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class SetPayIlleOrderRequest extends BasalRequest<SetPayIlleOrderResponse>{
	public String order_id;
	
	public SetPayIlleOrderRequest(String order_id){
		super(SetPayIlleOrderResponse.class, UrlConfig.getPayIlleOrder());
		this.order_id = order_id;
	}
}
