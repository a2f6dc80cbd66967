/*
 * Splits one orders response into two lists of UserOrder, read from the productOrders and
 * serviceOrders keys. A list stays null if its key is absent. The getters return the lists
 * themselves without copying, so a caller's edits change this object.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.util.ArrayList;

/**
 * 全部车工订单
 */
public class GetAllOrder {

	@Key("productOrders")
	private ArrayList<UserOrder> mProductOrdersList;

	@Key("serviceOrders")
	private ArrayList<UserOrder> mServiceOrdersList;

	public ArrayList<UserOrder> getmProductOrdersList() {
		return mProductOrdersList;
	}

	public ArrayList<UserOrder> getmServiceOrdersList() {
		return mServiceOrdersList;
	}

	public void setmProductOrdersList(ArrayList<UserOrder> mProductOrdersList) {
		this.mProductOrdersList = mProductOrdersList;
	}

	public void setmServiceOrdersList(ArrayList<UserOrder> mServiceOrdersList) {
		this.mServiceOrdersList = mServiceOrdersList;
	}

}
