/*
 * Holds one order as parsed from the server's JSON. Each @Key field takes the value of the named
 * JSON key, and the class has only getters, so instances are filled by the parser alone; toString
 * reports just the id, name, type, sub-type and state.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * One row of the user's order list (service orders order_type 1, product orders 2), also the
 * home screen's cached orders and the push screens' order.
 */
public class UserOrder {

	@Key("order_id")
	private String orderid;

	@Key("order_name")
	private String ordername;

	@Key("order_type")
	private int ordertype;

	@Key("order_sub_type")
	private int ordersubtype;

	@Key("order_state")
	private int orderstate;

	@Key("order_state_str")
	private String orderstatestr;

	@Key("order_icon")
	private String order_icon;

	@Key("order_address")
	private String order_address;

	@Key("order_time")
	private long ordertime;

	@Key("order_total_price")
	private float ordertotalprice;

	public String getOrderid() {
		return orderid;
	}

	public String getOrdername() {
		return ordername;
	}

	public int getOrdertype() {
		return ordertype;
	}

	public int getOrdersubtype() {
		return ordersubtype;
	}

	public int getOrderstate() {
		return orderstate;
	}

	public String getOrderstatestr() {
		return orderstatestr;
	}

	public String getOrder_icon() {
		return order_icon;
	}

	public String getOrder_address() {
		return order_address;
	}

	public long getOrdertime() {
		return ordertime;
	}

	public float getOrdertotalprice() {
		return ordertotalprice;
	}

	@Override
	public String toString() {
		// Leaves out the state text, icon, address, time and total price, so a logged order shows
		// only its identity and state.
		return "UserOrder [orderid=" + orderid + ", ordername=" + ordername + ", ordertype=" + ordertype
				+ ", ordersubtype=" + ordersubtype + ", orderstate=" + orderstate + "]";
	}
}
