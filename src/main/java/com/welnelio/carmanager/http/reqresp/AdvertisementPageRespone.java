/*
 * Holds the result of an advertisement page request; its Key parses the JSON "info" object into an
 * AdvertismentPageinfo, read and written through the getter and setter.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.AdvertismentPageinfo;
import com.google.api.client.util.Key;

public class AdvertisementPageRespone extends BasalResponse {
	@Key("info")
	private AdvertismentPageinfo mAdvertismentPageinfo;

	public AdvertismentPageinfo getAdvertismentPageinfo() {
		return mAdvertismentPageinfo;
	}

	public void setAdvertismentPageinfo(AdvertismentPageinfo mAdvertismentPageinfo) {
		this.mAdvertismentPageinfo = mAdvertismentPageinfo;
	}

}
