/*
 * Sends a b_id and a b_error string to the getUpError endpoint and expects a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpErrorRequest extends BasalRequest<BasalResponse>{
	public String b_id;
	public String b_error;
	public UpErrorRequest(String b_id,String b_error){
		super(BasalResponse.class, UrlConfig.getUpError());
		this.b_id = b_id;
		this.b_error = b_error;
	}
}
