/*
 * Reply whose JSON "info" object is bound by @Key to an OrderDetail, reachable through the public
 * field or its accessors.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.OrderDetail;
import com.google.api.client.util.Key;

public class SetOrderStateResponse extends BasalResponse{

	@Key("info")
	public OrderDetail info;

	public OrderDetail getInfo() {
		return info;
	}

	public void setInfo(OrderDetail info) {
		this.info = info;
	}

	
	
}
