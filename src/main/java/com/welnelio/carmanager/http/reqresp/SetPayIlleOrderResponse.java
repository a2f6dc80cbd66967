/*
 * Reply whose "info" value is bound by @Key to a plain string.
 */
package com.welnelio.carmanager.http.reqresp;

import com.google.api.client.util.Key;

public class SetPayIlleOrderResponse  extends BasalResponse{
	@Key("info")
	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	
	
}
