/*
 * Sends a car plate, carno, and a city_code to the delete URL named getdelCarWzCity; the reply is
 * a BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class DelCarWzCityRequest extends BasalRequest<BasalResponse> {
	public String carno;
	public String city_code;

	public DelCarWzCityRequest(String carno, String city_code) {
		super(BasalResponse.class, UrlConfig.getdelCarWzCity());
		this.carno = carno;
		this.city_code = city_code;
	}

}
