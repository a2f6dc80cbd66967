/*
 * Sends userno, vericode and newpass to the getUpForgetPass endpoint; userno is stored in an
 * inherited field and the other two are stored here.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpForgetPassResquest extends BasalRequest<BasalResponse> {
	
	public String vericode;
	public String newpass;
	
	public UpForgetPassResquest(String userno,String vericode,String newpass) {
		super(BasalResponse.class, UrlConfig.getUpForgetPass());
		this.vericode = vericode;
		this.newpass = newpass;
		this.userno = userno;
	}

}
