/*
 * Login reply whose JSON "info" object is bound by @Key to a LoginInfo; the field stays null when
 * a reply carries no "info".
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.LoginInfo;
import com.google.api.client.util.Key;

public class LoginRespone extends BasalResponse{
	public LoginRespone(){
		super();
	}
	@Key("info")
	protected LoginInfo Info;

	public LoginInfo getInfo() {
		return Info;
	}

	public void setInfo(LoginInfo info) {
		Info = info;
	}

}
