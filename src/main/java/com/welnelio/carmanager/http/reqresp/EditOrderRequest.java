/*
 * Carries an order edit: the id, new price, other_price, a ticket list and a service detail list,
 * all set by the caller after the no-argument constructor. equals, hashCode and toString cover
 * only these five fields, not the inherited ones.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.OrderUpService;
import com.welnelio.carmanager.http.model.OrderUpTickets;

import java.util.List;

public class EditOrderRequest extends BasalRequest<BasalResponse> {

	public String orderid;
	public float newprice;
	/**
	 * Boxed, so it can be null, unlike newprice.
	 */
	public Float other_price;
	public List<OrderUpTickets> tickets;
	public List<OrderUpService> detail;

	public EditOrderRequest() {
		super(BasalResponse.class, UrlConfig.getEditOrder());
	}

	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object == null)
			return false;
		if (getClass() != object.getClass())
			return false;
		EditOrderRequest other = (EditOrderRequest) object;
		if (detail == null) {
			if (other.detail != null)
				return false;
		} else if (!detail.equals(other.detail))
			return false;
		// floatToIntBits makes NaN equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
		if (Float.floatToIntBits(newprice) != Float.floatToIntBits(other.newprice))
			return false;
		if (orderid == null) {
			if (other.orderid != null)
				return false;
		} else if (!orderid.equals(other.orderid))
			return false;
		if (other_price != other.other_price)
			return false;
		if (tickets == null) {
			if (other.tickets != null)
				return false;
		} else if (!tickets.equals(other.tickets))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// With every field null and newprice 0, each step adds 0, so the result goes 1, 31, 961,
		// 29791, 923521 and ends at 28629151.
		int result = 1;
		result = prime * result + ((detail == null) ? 0 : detail.hashCode());
		result = prime * result + Float.floatToIntBits(newprice);
		result = prime * result + ((orderid == null) ? 0 : orderid.hashCode());
		// A null other_price contributes 0, like the other nullable fields.
		result = prime * result + ((other_price == null) ? 0 : other_price.hashCode());
		result = prime * result + ((tickets == null) ? 0 : tickets.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "EditOrderRequest [orderid=" + orderid + ", newprice=" + newprice + ", other_price=" + other_price + ", tickets=" + tickets + ", detail=" + detail + "]";
	}

}
