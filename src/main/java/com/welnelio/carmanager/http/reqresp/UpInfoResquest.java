/*
 * Sends nickname, rename, a long drive_age, address and email to the getUpInfo endpoint, each
 * copied in constructor order, and reads a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpInfoResquest extends BasalRequest<BasalResponse> {
	
	public String nickname;
	public String rename;
	public long drive_age;
	public String address;
	public String email;
	
	public UpInfoResquest(String nickname,String rename, long drive_age,String address,String email) {
		super(BasalResponse.class, UrlConfig.getUpInfo());
		this.nickname = nickname;
		this.rename = rename;
		this.drive_age = drive_age;
		this.address = address;
		this.email = email;
	}

}
