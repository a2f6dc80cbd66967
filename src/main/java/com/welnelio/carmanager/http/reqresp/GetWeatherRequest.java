/*
 * Weather request for UrlConfig.getGetWeather(), parsed as GetWeatherResponse, carrying both a
 * citycode and a cityname set by the constructor.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetWeatherRequest extends BasalRequest<GetWeatherResponse>{
     
	public String citycode;
	public String cityname;
	
	public GetWeatherRequest(String code, String name){
		super(GetWeatherResponse.class, UrlConfig.getGetWeather());
		this.citycode = code;
		this.cityname = name;
	}
	
}
