/*
 * Holds the user id and name that the Google HTTP client's @Key mapping fills from u_id and
 * u_name.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * 注册成功后返回的用户信息
 */
public class RegisterUserInfo {

	@Key("u_id")
	private int u_id;

	@Key("u_name")
	private String u_name;

	public int getU_id() {
		return u_id;
	}

	public String getU_name() {
		return u_name;
	}

	public void setU_id(int u_id) {
		this.u_id = u_id;
	}

	public void setU_name(String u_name) {
		this.u_name = u_name;
	}
}
