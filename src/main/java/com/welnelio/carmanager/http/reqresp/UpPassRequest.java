/*
 * Builds a password-change request for the change-password URL, with its reply read as a plain
 * BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

/**
 * 修改密码Request
 */
public class UpPassRequest extends BasalRequest<BasalResponse> {
	public String oldpass;
	public String newpass;

	public UpPassRequest(String userno, String oldpass, String newpass) {
		super(BasalResponse.class, UrlConfig.getUpPass());
		this.oldpass = oldpass;
		this.newpass = newpass;
		// userno is not declared in this class; the constructor sets the inherited field.
		this.userno = userno;
	}
}
