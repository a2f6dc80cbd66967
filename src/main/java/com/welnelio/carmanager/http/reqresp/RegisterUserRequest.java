/*
 * Registration request to the register-user endpoint: userno goes into an inherited field, while
 * userpass, vericode and isvip are held here, and the reply parses as RegisterUserRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class RegisterUserRequest extends BasalRequest<RegisterUserRespone> {
	
	public String userpass;
	public String vericode;
	public int isvip;
	
	public RegisterUserRequest(String userno, String userpass,String vericode,int isvip){
		super(RegisterUserRespone.class, UrlConfig.getRegisterUser());
		this.userno = userno;
		this.userpass = userpass;
		this.vericode = vericode;
		this.isvip = isvip;
	}

}
