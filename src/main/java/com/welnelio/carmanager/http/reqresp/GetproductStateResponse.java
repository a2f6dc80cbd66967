/*
 * Response holding one UserOrder read from the reply's info key; GetOrderStateRequest uses it as
 * its reply type.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.UserOrder;
import com.google.api.client.util.Key;

public class GetproductStateResponse extends BasalResponse{

	@Key(value="info")
	public UserOrder userorder;

	public UserOrder getUserorder() {
		return userorder;
	}

	public void setUserorder(UserOrder userorder) {
		this.userorder = userorder;
	}
	
}
