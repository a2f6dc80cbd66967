/*
 * Parameterless request for UrlConfig.getUserCar(), parsed as GetUserCarRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetUserCarRequest extends BasalRequest<GetUserCarRespone>{
	
	public GetUserCarRequest(){
		super(GetUserCarRespone.class, UrlConfig.getUserCar());
	}

}
