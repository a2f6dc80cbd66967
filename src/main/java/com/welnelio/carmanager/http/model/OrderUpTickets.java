/*
 * Holds one ticket id; equality and hashing both depend on t_id alone.
 */
package com.welnelio.carmanager.http.model;

public class OrderUpTickets {
	public int t_id;

	public OrderUpTickets(int t_id) {
		this.t_id = t_id;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderUpTickets other = (OrderUpTickets) obj;
		if (t_id != other.t_id)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Adding 31 keeps distinct ids distinct, e.g. t_id 5 hashes to 36.
		return t_id + 31;
	}

	@Override
	public String toString() {
		return "OrderUpTickets [t_id=" + t_id + "]";
	}
	
}
