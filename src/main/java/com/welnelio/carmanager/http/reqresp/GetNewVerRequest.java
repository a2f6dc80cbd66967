/*
 * Version-check request for UrlConfig.getNewVer() with the caller's nowver and a platform field
 * preset to android.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetNewVerRequest extends BasalRequest<GetNewVerRespone> {
	public String platform = "android";
	public String nowver ;
    public GetNewVerRequest(String nowver){
		super(GetNewVerRespone.class, UrlConfig.getNewVer());
		this.nowver = nowver;

	}
	
}
