/*
 * Holds weather data for a city: the city name, a list of IndexInfo under the JSON key index, and
 * a list of WeatherData under weather_data, all read through @Key.
 */
package com.welnelio.carmanager.http.model;

import com.welnelio.carmanager.JsonField;
import com.google.api.client.util.Key;

import java.io.Serializable;
import java.util.List;

public class WeatherInfo implements Serializable{

	@Key
	private String currentCity;

	@Key("index")
	@JsonField(name = "index")
	private List<IndexInfo> todayDrivingFigures;

	@Key("weather_data")
	private List<WeatherData> mWeatherDataList;

	public String getCurrentCity() {
		return currentCity;
	}

	public List<IndexInfo> getTodayDrivingFigures() {
		return todayDrivingFigures;
	}

	public List<WeatherData> getWeatherData() {
		return mWeatherDataList;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	/**
	 * This setter is named after the JSON key index but fills todayDrivingFigures, the same field
	 * that getTodayDrivingFigures returns.
	 */
	public void setIndex(List<IndexInfo> todayDrivingFigures) {
		this.todayDrivingFigures = todayDrivingFigures;
	}

	public void setWeatherData(List<WeatherData> mWeatherDataList) {
		this.mWeatherDataList = mWeatherDataList;
	}

	@Override
	public String toString() {
		// Leaves out the index list.
		return "WeatherInfo [currentCity=" + currentCity
				+ ", mWeatherDataList=" + mWeatherDataList + "]";
	}

}
