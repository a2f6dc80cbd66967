/*
 * Order-state request for UrlConfig.getOrderState(), parsed as GetproductStateResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;
import com.google.api.client.util.Key;

public class GetOrderStateRequest extends BasalRequest<GetproductStateResponse> {
	
	@Key(value="order_id")
	public String order_id;
	
    public GetOrderStateRequest(String order_id){
		super(GetproductStateResponse.class, UrlConfig.getOrderState());
		this.order_id = order_id;
	}
}
