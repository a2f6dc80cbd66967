/*
 * Client configuration reply: Key binds the JSON "info" object to a CityClientConfiguration,
 * exposed through getCarClientInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.google.api.client.util.Key;

public class ConfigurationResponse extends BasalResponse {
	@Key("info")
	private CityClientConfiguration carClientInfo;

	public CityClientConfiguration getCarClientInfo() {
		return carClientInfo;
	}

	public void setCarClientInfo(CityClientConfiguration infos) {
		this.carClientInfo = infos;
	}

	
}
