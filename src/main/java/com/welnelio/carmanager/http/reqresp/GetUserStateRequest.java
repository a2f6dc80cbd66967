/*
 * Parameterless request for UrlConfig.getUserState(), parsed as GetUserStateRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetUserStateRequest extends BasalRequest<GetUserStateRespone> {
	
	public GetUserStateRequest(){
		super(GetUserStateRespone.class, UrlConfig.getUserState());	
	}
	
}
