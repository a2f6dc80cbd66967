/*
 * Reply type whose JSON "info" object is bound by @Key to a protected LoginByTelecomInfo, read
 * through getByTelecomInfo and written through setInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.LoginByTelecomInfo;
import com.google.api.client.util.Key;

public class LoginByTelecomRespone extends BasalResponse{
	public LoginByTelecomRespone(){
		super();
	}
	@Key("info")
	protected LoginByTelecomInfo Info;

	public LoginByTelecomInfo getByTelecomInfo() {
		return Info;
	}

	public void setInfo(LoginByTelecomInfo info) {
		Info = info;
	}

}
