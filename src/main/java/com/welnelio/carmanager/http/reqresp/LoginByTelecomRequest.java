/*
 * Login request to the telecom login endpoint that reuses LoginRespone; userno goes into an
 * inherited field and userpass into this class's own field.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class LoginByTelecomRequest extends BasalRequest<LoginRespone> {
	
	public String userpass;
	
	public LoginByTelecomRequest(String userno, String userpass) {
		super(LoginRespone.class, UrlConfig.getLoginByTelecom());
		this.userno = userno;
		this.userpass = userpass;
	}

}
