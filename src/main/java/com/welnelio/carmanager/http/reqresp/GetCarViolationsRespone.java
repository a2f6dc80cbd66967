/*
 * Wraps one CarViolationsInfo object mapped from the JSON "info" key through @Key; both violation
 * requests parse into this type.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CarViolationsInfo;
import com.google.api.client.util.Key;

public class GetCarViolationsRespone extends BasalResponse {

	@Key("info")
	protected CarViolationsInfo Info;

	public CarViolationsInfo getInfo() {
		return Info;
	}

	public void setInfo(CarViolationsInfo info) {
		Info = info;
	}

}
