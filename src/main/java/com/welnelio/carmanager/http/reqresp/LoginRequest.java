/*
 * Password login to the standard login endpoint: userno fills an inherited field, userpass fills
 * this class's own field, and the reply parses as LoginRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class LoginRequest extends BasalRequest<LoginRespone> {
	
	public String userpass;
	
	public LoginRequest(String userno, String userpass) {
		super(LoginRespone.class, UrlConfig.getLogin());
		this.userno = userno;
		this.userpass = userpass;
	}

}
