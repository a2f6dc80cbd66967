/*
 * Holds a user profile that the Google HTTP client's JSON parser fills, where each @Key field name
 * is the JSON key it is read from. Getters and setters just expose the fields, with no checks or
 * derived values. The fields mirror LoginByTelecomInfo exactly, so both classes need the same
 * edits if the JSON changes.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class LoginInfo {
	@Key
	private int u_id;
	@Key
	private String u_nickname;
	@Key
	private int u_sex;
	@Key
	private String u_icon;
	@Key
	private String u_name;
	@Key
	private String u_ident;
	@Key
	private String u_email;
	@Key
	private String u_tel;
	@Key
	private String u_address;
	@Key
	private String u_rename;
	/**
	 * u_birthday, u_drive_age, u_vip_startdate and u_vip_enddate are longs kept exactly as parsed,
	 * and each is 0 when absent.
	 */
	@Key
	private long u_birthday;
	@Key
	private int u_score;
	@Key
	private String u_biz_id;

	@Key
	private int u_car_card;

	@Key
	private long u_drive_age;

	/**
	 * u_vip_type and the other int fields read as 0 when their key is absent, so 0 cannot be told
	 * apart from a sent 0.
	 */
	@Key
	private int u_vip_type;
	@Key
	private long u_vip_startdate;
	@Key
	private long u_vip_enddate;

	public String getU_address() {
		return u_address;
	}

	public long getU_birthday() {
		return u_birthday;
	}

	public String getU_biz_id() {
		return u_biz_id;
	}

	public int getU_car_card() {
		return u_car_card;
	}

	public long getU_drive_age() {
		return u_drive_age;
	}

	public String getU_email() {
		return u_email;
	}

	public String getU_icon() {
		return u_icon;
	}

	public int getU_id() {
		return u_id;
	}

	public String getU_ident() {
		return u_ident;
	}

	public String getU_name() {
		return u_name;
	}

	public String getU_nickname() {
		return u_nickname;
	}

	public String getU_rename() {
		return u_rename;
	}

	public int getU_score() {
		return u_score;
	}

	public int getU_sex() {
		return u_sex;
	}

	public String getU_tel() {
		return u_tel;
	}

	public long getU_vip_enddate() {
		return u_vip_enddate;
	}

	public long getU_vip_startdate() {
		return u_vip_startdate;
	}

	public int getU_vip_type() {
		return u_vip_type;
	}

	/**
	 * Setters assign without validation; null is accepted for every String field.
	 */
	public void setU_address(String u_address) {
		this.u_address = u_address;
	}

	public void setU_birthday(long u_birthday) {
		this.u_birthday = u_birthday;
	}

	public void setU_biz_id(String u_biz_id) {
		this.u_biz_id = u_biz_id;
	}

	public void setU_car_card(int u_car_card) {
		this.u_car_card = u_car_card;
	}

	public void setU_drive_age(long u_drive_age) {
		this.u_drive_age = u_drive_age;
	}

	public void setU_email(String u_email) {
		this.u_email = u_email;
	}

	public void setU_icon(String u_icon) {
		this.u_icon = u_icon;
	}

	public void setU_id(int u_id) {
		this.u_id = u_id;
	}

	public void setU_ident(String u_ident) {
		this.u_ident = u_ident;
	}

	public void setU_name(String u_name) {
		this.u_name = u_name;
	}

	public void setU_nickname(String u_nickname) {
		this.u_nickname = u_nickname;
	}

	public void setU_rename(String u_rename) {
		this.u_rename = u_rename;
	}

	public void setU_score(int u_score) {
		this.u_score = u_score;
	}

	public void setU_sex(int u_sex) {
		this.u_sex = u_sex;
	}

	public void setU_tel(String u_tel) {
		this.u_tel = u_tel;
	}

	public void setU_vip_enddate(long u_vip_enddate) {
		this.u_vip_enddate = u_vip_enddate;
	}

	public void setU_vip_startdate(long u_vip_startdate) {
		this.u_vip_startdate = u_vip_startdate;
	}

	public void setU_vip_type(int u_vip_type) {
		this.u_vip_type = u_vip_type;
	}

}
