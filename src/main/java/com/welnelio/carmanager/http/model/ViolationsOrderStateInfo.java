/*
 * Holds a violation order's state as the server returns it. Each field is bound by the Google HTTP
 * client's @Key annotation to the JSON name given in quotes, so the Java name can differ from the
 * wire name; for example, order_id maps to orderid. The object is a plain mutable holder: a parser
 * or caller fills the fields, and the getters, setters and toString only read or write them, with
 * no checks. A key missing from the response leaves its field at the Java default, null for
 * strings and 0 for numbers.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**验证违章订单返回实体
 *
 */
public class ViolationsOrderStateInfo {

	@Key("order_id")
	private String orderid;
	
	@Key("userno")
	private String userno;
	
	@Key("carno")
	private String carno;
	
	@Key("car_framecode")
	private String carframecode;
	
	@Key("car_engine")
	private String carengine;
	
	@Key("tempID")
	private String tempid;
	
	/**
	 * The two time fields are long, while the price and state fields below are int, so their JSON
	 * values must fit in 32 bits.
	 */
	@Key("order_time")
	private long ordertime;
	
	@Key("order_pay_time")
	private long orderpaytime;
	
	@Key("order_price")
	private int orderprice;

	@Key("order_total_price")
	private int ordertotalprice;

	@Key("order_state")
	private int orderstate;
	
	@Key("channel_orderid")
	private String channelorderid;

	public String getCarengine() {
		return carengine;
	}

	public String getCarframecode() {
		return carframecode;
	}

	public String getCarno() {
		return carno;
	}

	public String getChannelorderid() {
		return channelorderid;
	}

	public String getOrderid() {
		return orderid;
	}

	public long getOrderpaytime() {
		return orderpaytime;
	}

	public int getOrderprice() {
		return orderprice;
	}

	public int getOrderstate() {
		return orderstate;
	}

	public long getOrdertime() {
		return ordertime;
	}

	public int getOrdertotalprice() {
		return ordertotalprice;
	}

	public String getTempid() {
		return tempid;
	}

	public String getUserno() {
		return userno;
	}

	public void setCarengine(String carengine) {
		this.carengine = carengine;
	}

	public void setCarframecode(String carframecode) {
		this.carframecode = carframecode;
	}

	public void setCarno(String carno) {
		this.carno = carno;
	}

	public void setChannelorderid(String channelorderid) {
		this.channelorderid = channelorderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setOrderpaytime(long orderpaytime) {
		this.orderpaytime = orderpaytime;
	}

	public void setOrderprice(int orderprice) {
		this.orderprice = orderprice;
	}

	public void setOrderstate(int orderstate) {
		this.orderstate = orderstate;
	}

	public void setOrdertime(long ordertime) {
		this.ordertime = ordertime;
	}

	public void setOrdertotalprice(int ordertotalprice) {
		this.ordertotalprice = ordertotalprice;
	}

	public void setTempid(String tempid) {
		this.tempid = tempid;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order after a fixed label, and a null string shows as
		// the text null.
		return "IlleOrderStateInfo [orderid=" + orderid + ", userno=" + userno
				+ ", carno=" + carno + ", carframecode=" + carframecode
				+ ", carengine=" + carengine + ", tempid=" + tempid
				+ ", ordertime=" + ordertime + ", orderpaytime=" + orderpaytime
				+ ", orderprice=" + orderprice + ", ordertotalprice="
				+ ordertotalprice + ", orderstate=" + orderstate
				+ ", channelorderid=" + channelorderid + "]";
	}
	
}
