/*
 * Holds the CityInfo list taken from the JSON "info" array by @Key; getInfo returns it as stored,
 * and it is null until set or parsed.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CityInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetCityRespone extends BasalResponse {
	@Key("info")
	protected List<CityInfo> Info;
	
	public List<CityInfo> getInfo() {
		return Info;
	}

	public void setInfo(List<CityInfo> cityList) {
		Info = cityList;
	}
}
