/*
 * Sends a single uc_id to the set-default-car endpoint and reads a plain BasalResponse back.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class SetDefaultCarRequest extends BasalRequest<BasalResponse>{
	public int uc_id;
	public SetDefaultCarRequest(int uc_id){
		super(BasalResponse.class, UrlConfig.getSetDefaultCar());
		this.uc_id = uc_id;
	}

}
