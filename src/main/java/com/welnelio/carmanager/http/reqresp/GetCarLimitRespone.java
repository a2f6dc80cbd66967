/*
 * Wraps a single CarLimitInfo object, not a list, taken from the JSON "info" key through @Key.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CarLimitInfo;
import com.google.api.client.util.Key;

public class GetCarLimitRespone extends BasalResponse {

    @Key("info")
    protected CarLimitInfo Info;

    public CarLimitInfo getInfo() {
		return Info;
	}

	public void setInfo(CarLimitInfo info) {
		Info = info;
	}
}
