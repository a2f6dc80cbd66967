/*
 * Holds one business a user has marked, keyed by userno and b_id, with the business's name,
 * address and service type. It is parsed from JSON through field-named @Key keys and is not
 * persisted here.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class FavBusinInfo {
    public long getAddtime() {
		return addtime;
	}

	public String getB_address() {
		return b_address;
	}

	public String getB_id() {
		return b_id;
	}

	public String getB_name() {
		return b_name;
	}

	public String getB_service_type() {
		return b_service_type;
	}

	public int getId() {
		return id;
	}

	public String getUserno() {
		return userno;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public void setB_address(String b_address) {
		this.b_address = b_address;
	}

	public void setB_id(String b_id) {
		this.b_id = b_id;
	}

	public void setB_name(String b_name) {
		this.b_name = b_name;
	}

	public void setB_service_type(String b_service_type) {
		this.b_service_type = b_service_type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	@Key
	private String b_address;
	
	@Key
	private String b_id;
	
	@Key
	private String b_name;
	
	@Key
	private String b_service_type;
	
	@Key
	private int id;
	
	@Key 
	private String userno;
	
	private long addtime;

}
