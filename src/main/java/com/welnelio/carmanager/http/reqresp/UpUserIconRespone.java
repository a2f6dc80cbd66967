/*
 * Reply to a user-icon upload: its JSON info value goes into Info through the Key annotation.
 */
package com.welnelio.carmanager.http.reqresp;

import com.google.api.client.util.Key;

/**
 * 上传用户头像Response
 */
public class UpUserIconRespone extends BasalResponse {
	@Key("info")
	protected String Info;

	public String getInfo() {
		return Info;
	}

	public void setInfo(String Info) {
		this.Info = Info;
	}
}
