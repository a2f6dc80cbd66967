/*
 * Response holding one WeatherInfo read from the reply's info key into a private field.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.WeatherInfo;
import com.google.api.client.util.Key;

public class GetWeatherResponse extends BasalResponse{
    
	@Key(value="info")
	private  WeatherInfo mWeatherInfo;

	public WeatherInfo getWeatherInfo() {
		return mWeatherInfo;
	}

	public void setWeatherInfo(WeatherInfo weatherInfo) {
		this.mWeatherInfo = weatherInfo;
	}

	/**
	 * Appends super.toString(), so whatever BasalResponse prints follows the weather info.
	 */
	@Override
	public String toString() {
		return "GetWeatherResponse [mWeatherInfo=" + mWeatherInfo
				+ ", toString()=" + super.toString() + "]";
	}
	
	
}
