/*
 * Reply whose JSON "info" object is bound by @Key to a single UserOrder, reachable through the
 * public field or its getter and setter.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.UserOrder;
import com.google.api.client.util.Key;

public class NotifyProductResponse extends BasalResponse{

	@Key("info")
	public UserOrder userorder;

	public UserOrder getUserorder() {
		return userorder;
	}

	public void setUserorder(UserOrder userorder) {
		this.userorder = userorder;
	}
	
}
