/*
 * Response holding the UserOrder list read from the reply's info key; this is the reply type for
 * GetUserOrderRequest and each subclass.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.UserOrder;
import com.google.api.client.util.Key;

import java.util.List;

public class GetUserOrderResponse extends BasalResponse {

	@Key("info")
	private List<UserOrder> mOrderList;

	public List<UserOrder> getOrderList() {
		return mOrderList;
	}

	public void setOrderList(List<UserOrder> list) {
		mOrderList = list;
	}
}
