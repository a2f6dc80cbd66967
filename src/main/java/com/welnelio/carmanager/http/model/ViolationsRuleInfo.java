/*
 * Holds the validation rule values for violations, each bound by @Key to a JSON key equal to its
 * field name: three int length fields, a string prefix and an int field named proxy_enable. The
 * fields are package-private, so classes in this package can read and write them directly as well
 * as through the accessors.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**违章验证规则实体
 *
 */
public class ViolationsRuleInfo {
	
	@Key
	int car_ownerlen;
	
	@Key
	int car_enginelen;
	
	@Key
	int car_codelen;
	
	@Key
	String carnumber_prefix;
	
	@Key
	int proxy_enable;

	public int getCar_codelen() {
		return car_codelen;
	}

	public int getCar_enginelen() {
		return car_enginelen;
	}

	public int getCar_ownerlen() {
		return car_ownerlen;
	}

	public String getCarnumber_prefix() {
		return carnumber_prefix;
	}

	public int getProxy_enable() {
		return proxy_enable;
	}

	public void setCar_codelen(int car_codelen) {
		this.car_codelen = car_codelen;
	}

	public void setCar_enginelen(int car_enginelen) {
		this.car_enginelen = car_enginelen;
	}

	public void setCar_ownerlen(int car_ownerlen) {
		this.car_ownerlen = car_ownerlen;
	}

	public void setCarnumber_prefix(String carnumber_prefix) {
		this.carnumber_prefix = carnumber_prefix;
	}

	public void setProxy_enable(int proxy_enable) {
		this.proxy_enable = proxy_enable;
	}

	
}
