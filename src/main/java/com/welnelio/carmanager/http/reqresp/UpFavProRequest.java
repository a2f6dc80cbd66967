/*
 * Sends one int pd_id to the getUpFavProd endpoint and reads a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class UpFavProRequest extends BasalRequest<BasalResponse>{
	public int pd_id;
	public UpFavProRequest(int pd_id){
		super(BasalResponse.class, UrlConfig.getUpFavProd());
		this.pd_id = pd_id;
	}
}
