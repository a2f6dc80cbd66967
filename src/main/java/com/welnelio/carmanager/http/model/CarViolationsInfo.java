/*
 * Holds one traffic-violation query result for a car. The Google HTTP client's JSON parser fills
 * it: each @Key field with no name takes the JSON key spelled like the field, such as city_code or
 * query_date. The class is Serializable, so an instance can be passed on or stored whole. The
 * getters and setters only read and write fields and do no checks.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.io.Serializable;
import java.util.List;

public class CarViolationsInfo implements Serializable {
	@Key
	int id;

	@Key
	String carno;

	@Key
	String city_code;

	@Key
	String errMessage;

	@Key
	boolean hasData;

	@Key
	String other;

	@Key
	long query_date;

	/**
	 * Stays null when the response has no records key, and getRecodes hands back that null, so
	 * callers must check before iterating.
	 */
	@Key
	List<ViolationItem> records;

	@Key
	int errorCode;

	@Override
	public boolean equals(Object o) {
		// Equality depends only on city_code, so records for different cars in the same city
		// compare equal. It returns false if o is null or not a CarViolationsInfo.
		if (!(o instanceof CarViolationsInfo)) {
			return false;
		}
		String otherCode = ((CarViolationsInfo) o).getCity_code();
		// Compares the city codes in a null-safe way. Two objects whose city_code is null are
		// equal. If one side is "abc" and the other is null, the result is false, and equals is
		// never called on a null reference.
		return otherCode == null ? city_code == null : otherCode.equals(city_code);
	}

	public String getCarno() {
		return carno;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public int getId() {
		return id;
	}

	public String getOther() {
		return other;
	}

	public long getQuery_date() {
		return query_date;
	}

	/**
	 * Returns the field's own list reference with no copy, so a caller's edits to the list change
	 * this object.
	 */
	public List<ViolationItem> getRecodes() {
		return records;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public boolean isHasData() {
		return hasData;
	}

	public void setCarno(String carno) {
		this.carno = carno;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setHasData(boolean hasData) {
		this.hasData = hasData;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public void setQuery_date(long query_date) {
		this.query_date = query_date;
	}

	public void setRecodes(List<ViolationItem> records) {
		this.records = records;
	}

}
