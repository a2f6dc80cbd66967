/*
 * Carries an order submitted for violation messages: an order id, an id, the total and pre-total
 * as strings, and a list of ViolationsDetialInfo entries. Each field is bound by @Key to a JSON
 * name, which is the field name itself wherever no name is given. The object can be built empty
 * and filled through setters, or built in one step by the five-argument constructor. It is
 * Serializable and also exposes a static Parcelable.Creator, which getCreator returns too.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

import java.io.Serializable;
import java.util.List;

/**
 * 违章消息提交订单实体
 *
 */
public class ViolationsOrderinfo implements Serializable{
	
	/**
	 * Stores the given list reference as is, so later changes to the caller's list show through
	 * getDetails.
	 */
	public ViolationsOrderinfo(String order_id, String id, String orderTotal,
			String preOrderTotal, List<ViolationsDetialInfo> details) {
		super();
		this.order_id = order_id;
		this.id = id;
		this.orderTotal = orderTotal;
		this.preOrderTotal = preOrderTotal;
		this.details = details;
	}

	public ViolationsOrderinfo() {
		super();
	}

	/**
	 * 用于 Parcelable
	 */
	public final static Parcelable.Creator<ViolationsOrderinfo> CREATOR = new Parcelable.Creator<ViolationsOrderinfo>() {

        @Override
        public ViolationsOrderinfo createFromParcel(final Parcel source) {
            return readOrderFromParcel(source);
        }

        @Override
        public ViolationsOrderinfo[] newArray(final int size) {
            return newOrderArray(size);
        }

        private ViolationsOrderinfo readOrderFromParcel(final Parcel source) {
        	return new ViolationsOrderinfo();
        }

        // Returns an array of the requested length whose slots are all null.
        private ViolationsOrderinfo[] newOrderArray(final int size) {
            return new ViolationsOrderinfo[size];
        }
	};
	
	@Key("order_id")
	private String order_id;
	
	@Key
	private String id;
	
	@Key
	private String orderTotal;

	@Key
	private String preOrderTotal;
	
	/**
	 * Bound to the JSON key details and stays null when that key is absent, so callers of
	 * getDetails must handle null.
	 */
	@Key
	private List<ViolationsDetialInfo> details;

	public static Parcelable.Creator<ViolationsOrderinfo> getCreator() {
		return CREATOR;
	}
	public List<ViolationsDetialInfo> getDetails() {
		return details;
	}
	public String getId() {
		return id;
	}
	public String getOrderTotal() {
		return orderTotal;
	}

	public String getOrder_id() {
		return order_id;
	}
	public String getPreOrderTotal() {
		return preOrderTotal;
	}
	public void setDetails(List<ViolationsDetialInfo> details) {
		this.details = details;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrderTotal(String orderTotal) {
		this.orderTotal = orderTotal;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPreOrderTotal(String preOrderTotal) {
		this.preOrderTotal = preOrderTotal;
	}

	@Override
	public String toString() {
		return "VioalationsOrder [order_id=" + order_id + ", id=" + id
				+ ", orderTotal=" + orderTotal + ", preOrderTotal="
				+ preOrderTotal + ", details=" + details + "]";
	}

}
