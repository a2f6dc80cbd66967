/*
 * Holds one day's weather as parsed from JSON: @Key without a name maps each field to the JSON key
 * of the same name, and the index key maps to drivingFigures.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.io.Serializable;
import java.util.List;

/**
 * 一天的天气（weather_data 数组的一项）：图片地址中含天气代码，drivezs 为汽车指数 1..5。
 */
public class WeatherData implements Serializable {
	/**
	 * date has no getter; only toString reads it.
	 */
	@Key
	private String date;
	@Key
	private String dayPictureUrl;
	@Key
	private String nightPictureUrl;
	@Key
	private String weather;
	@Key
	private String temperature;
	@Key
	private int drivezs;
	/** 当天的汽车指数列表，没有时使用 WeatherInfo 的 index */
	@Key("index")
	private List<IndexInfo> drivingFigures;

	public String getDayPictureUrl() {
		return dayPictureUrl;
	}

	public String getNightPictureUrl() {
		return nightPictureUrl;
	}

	public String getWeather() {
		return weather;
	}

	public String getTemperature() {
		return temperature;
	}

	public int getDrivezs() {
		return drivezs;
	}

	public List<IndexInfo> getDrivingFigures() {
		return drivingFigures;
	}

	@Override
	public String toString() {
		// Leaves out the picture URLs and the index list.
		return "WeatherData [date=" + date + ", weather=" + weather + ", temperature="
				+ temperature + ", drivezs=" + drivezs + "]";
	}
}
