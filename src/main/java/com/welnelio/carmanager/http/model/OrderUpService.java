/*
 * Pairs an id r_id with a settlement unit price jiesuan_price, both set through the constructor.
 * equals and hashCode use both public fields, so two instances with the same values match in sets
 * and maps.
 */
package com.welnelio.carmanager.http.model;

public class OrderUpService {
	/**
	 * 服务或者配件的id
	 */
	public int r_id; 
	
	/**
	 * 服务或者配件的结算时的单价
	 */
	public float jiesuan_price;
	
	
	/**
	 * The only constructor requires both values, so an instance never exists without an id and a
	 * price.
	 */
	public OrderUpService(int r_id, float jiesuan_price) {
		super();
		this.r_id = r_id;
		this.jiesuan_price = jiesuan_price;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderUpService other = (OrderUpService) obj;
		// floatToIntBits compares exact bit patterns, so NaN equals NaN while 0.0f and -0.0f
		// differ. This keeps equals consistent with hashCode.
		if (Float.floatToIntBits(jiesuan_price) != Float
				.floatToIntBits(other.jiesuan_price))
			return false;
		if (r_id != other.r_id)
			return false;
		return true;
	}
	/**
	 * Both public fields feed the hash, so neither may change while the object is a key in a
	 * hash-based set or map.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: price 0.0f (bits 0) and r_id 5 give 31 * (31 * 1 + 0) + 5 = 966.
		result = prime * result + Float.floatToIntBits(jiesuan_price);
		result = prime * result + r_id;
		return result;
	}
	@Override
	public String toString() {
		return "OrderUpService [r_id=" + r_id + ", jiesuan_price="
				+ jiesuan_price + "]";
	}
	
	
}
