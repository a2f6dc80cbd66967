/*
 * Checks a verification code for a user number and code type.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class CheckVerifiticationCodeRequest extends BasalRequest<BasalResponse> {
	/**
	 * This field hides BasalRequest.userno, so onPrepare's check and fill act on the inherited
	 * field, not on this one.
	 */
	public String userno;
	public int veritype;
	public String vericode;

	public CheckVerifiticationCodeRequest(String userno, int veritype, String vericode) {
		super(BasalResponse.class, UrlConfig.getCheckVeriCode());
		this.userno = userno;
		this.veritype = veritype;
		this.vericode = vericode;
	}

}
