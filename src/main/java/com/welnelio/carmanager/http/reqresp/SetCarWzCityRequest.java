/*
 * Sends a car number together with a city code and a city name to the getSetCarWzCity endpoint,
 * and reads the reply as a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class SetCarWzCityRequest extends BasalRequest<BasalResponse> {
	public String carno;
	public String city_code;
	public String cityname;
	public SetCarWzCityRequest(String carno,String city_code,String cityname){
		super(BasalResponse.class, UrlConfig.getSetCarWzCity());
		this.carno = carno;
		this.city_code = city_code;
		this.cityname = cityname;
	}

}
