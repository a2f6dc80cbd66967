/*
 * Wraps a single CityClientInfo object, not a list, mapped from the JSON "info" key by @Key and
 * read or replaced through its getter and setter.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CityClientInfo;
import com.google.api.client.util.Key;

public class GetClientConfResponse extends BasalResponse {
	
	@Key("info")
	private CityClientInfo carClientInfo;

	public CityClientInfo getCarClientInfo() {
		return carClientInfo;
	}

	public void setCarClientInfo(CityClientInfo carClientInfo) {
		this.carClientInfo = carClientInfo;
	}

    
    
    

}
