/*
 * Registration reply whose JSON "info" object is bound by @Key to a RegisterUserInfo, read through
 * getRegisterUserInfo and replaced through setInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.RegisterUserInfo;
import com.google.api.client.util.Key;

public class RegisterUserRespone extends BasalResponse{
	public RegisterUserRespone(){
		super();
	}
	@Key("info")
	protected RegisterUserInfo Info;

	public RegisterUserInfo getRegisterUserInfo() {
		return Info;
	}

	public void setInfo(RegisterUserInfo info) {
		Info = info;
	}

}
