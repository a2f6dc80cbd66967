/*
 * Request for UrlConfig.getGetVericode() whose reply is a bare BasalResponse; it sets the
 * inherited userno and declares only veritype.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetVericodeRequest extends BasalRequest<BasalResponse> {
 
	public int veritype;
	public GetVericodeRequest(String uno, int type){
		super(BasalResponse.class, UrlConfig.getGetVericode());
		this.userno = uno;
		this.veritype = type;
	}
	
}
