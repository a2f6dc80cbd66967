/*
 * Holds the detail of one order as google-http-client parses it from JSON. Each @Key field
 * receives the JSON member it names, so a Java field such as CarNo reads the wire key "carno". The
 * accessors only read and replace fields, and the violation entries arrive as ViolationItem
 * objects under the "list" key.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

import java.util.List;

public class GetIllOrderDetialInfo implements Parcelable {
	@Key
	private String tempID;// 帮你查ID
	@Key("carnosf")
	private String CarNoProvince;// 车牌号归属地
	@Key("carno")
	private String CarNo;// 车牌号
	@Key("car_engine")
	private String CarEngine;// 发动机号
	@Key("car_framecode")
	private String CarFrameno;// 车架号
	@Key("order_id")
	private String orderid;
	@Key("order_oper_user")
	private String UserOperName;
	/**
	 * Boxed Float stays null when the JSON omits the key, so callers that unbox it can throw
	 * NullPointerException.
	 */
	@Key("order_price")
	private Float OrderPrice;
	/**
	 * Primitive int defaults to 0 when the key is missing, so a missing state and a state of 0
	 * look the same.
	 */
	@Key("order_state")
	private int OrderState;
	@Key("order_state_str")
	private String OrderStateString;
	/**
	 * Boxed Long, so it is null when absent, unlike the primitive state above.
	 */
	@Key("order_time")
	private Long OrderTime;
	@Key("order_total_price")
	private Float OrderTotalPrice;
	@Key("userno")
	private String userNo;
	/**
	 * Null when the response has no "list" member, while an empty JSON array gives an empty list
	 * instead.
	 */
	@Key("list")
	private List<ViolationItem> mGetViolationsDetialInfo;
	
	public String getCarEngine() {
		return CarEngine;
	}
	public String getCarFrameno() {
		return CarFrameno;
	}
	public String getCarNo() {
		return CarNo;
	}
	public String getCarNoProvince() {
		return CarNoProvince;
	}
	public Float getOrderPrice() {
		return OrderPrice;
	}
	public int getOrderState() {
		return OrderState;
	}
	public String getOrderStateString() {
		return OrderStateString;
	}
	public Long getOrderTime() {
		return OrderTime;
	}
	public Float getOrderTotalPrice() {
		return OrderTotalPrice;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getTempID() {
		return tempID;
	}
	public String getUserNo() {
		return userNo;
	}
	public String getUserOperName() {
		return UserOperName;
	}
	/**
	 * Returns the field's own list, so changes made through it show up in this object.
	 */
	public List<ViolationItem> getmGetViolationsDetialInfo() {
		return mGetViolationsDetialInfo;
	}
	public void setCarEngine(String carEngine) {
		CarEngine = carEngine;
	}
	public void setCarFrameno(String carFrameno) {
		CarFrameno = carFrameno;
	}
	public void setCarNo(String carNo) {
		CarNo = carNo;
	}
	public void setCarNoProvince(String carNoProvince) {
		CarNoProvince = carNoProvince;
	}
	public void setOrderPrice(Float orderPrice) {
		OrderPrice = orderPrice;
	}
	public void setOrderState(int orderState) {
		OrderState = orderState;
	}
	public void setOrderStateString(String orderStateString) {
		OrderStateString = orderStateString;
	}
	public void setOrderTime(Long orderTime) {
		OrderTime = orderTime;
	}
	public void setOrderTotalPrice(Float orderTotalPrice) {
		OrderTotalPrice = orderTotalPrice;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setTempID(String tempID) {
		this.tempID = tempID;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	public void setUserOperName(String userOperName) {
		UserOperName = userOperName;
	}
	public void setmGetViolationsDetialInfo(
			List<ViolationItem> mGetViolationsDetialInfo) {
		this.mGetViolationsDetialInfo = mGetViolationsDetialInfo;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
	@Override
	public String toString() {
		return "GetIllOrderDetialInfo [mGetViolationsDetialInfo="
				+ mGetViolationsDetialInfo + ", CarEngine=" + CarEngine
				+ ", CarFrameno=" + CarFrameno + ", CarNoProvince="
				+ CarNoProvince + ", CarNo=" + CarNo + ", orderid=" + orderid
				+ ", UserOperName=" + UserOperName + ", OrderPrice="
				+ OrderPrice + ", OrderState=" + OrderState + ", OrderTime="
				+ OrderTime + ", tempID=" + tempID + ", OrderTotalPrice="
				+ OrderTotalPrice + ", userNo=" + userNo + "]";
	}
	
	
}
