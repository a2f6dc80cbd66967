/*
 * Holds one record decoded from JSON, with each bare @Key field taking the JSON key equal to its
 * own name. Plain getters and setters read and write the fields.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class RadarDetail {
	/**
	 * Two distinct codes, 1 and 0; nothing in this class compares r_type or any other field
	 * against them.
	 */
	public static final int RADAR_ILLEGAL_TYPE_PARKING = 1;
	public static final int RADAR_ILLEGAL_TYPE_ALL = 0;

	@Key
	private String code;
	@Key
	private int id;
	@Key
	private long r_addtime;
	@Key
	private int r_count;
	@Key
	private String r_name;
	@Key
	private int r_type;
	@Key
	private String reason;

	public String getCode() {
		return code;
	}

	public int getId() {
		return id;
	}

	public long getR_addtime() {
		return r_addtime;
	}

	public int getR_count() {
		return r_count;
	}

	public String getR_name() {
		return r_name;
	}

	public int getR_type() {
		return r_type;
	}

	public String getReason() {
		return reason;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setR_addtime(long r_addtime) {
		this.r_addtime = r_addtime;
	}

	public void setR_count(int r_count) {
		this.r_count = r_count;
	}

	public void setR_name(String r_name) {
		this.r_name = r_name;
	}

	public void setR_type(int r_type) {
		this.r_type = r_type;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
