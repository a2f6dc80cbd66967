package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.io.Serializable;
import java.util.List;

/**
 * 一天的天气（weather_data 数组的一项）：图片地址中含天气代码，drivezs 为汽车指数 1..5。
 */
public class WeatherData implements Serializable {
	@Key
	private String date;
	@Key
	private String dayPictureUrl;
	@Key
	private String nightPictureUrl;
	@Key
	private String weather;
	@Key
	private String wind;
	@Key
	private String temperature;
	@Key
	private int drivezs;
	/** 当天的汽车指数列表，没有时使用 WeatherInfo 的 index */
	@Key("index")
	private List<IndexInfo> drivingFigures;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDayPictureUrl() {
		return dayPictureUrl;
	}

	public void setDayPictureUrl(String dayPictureUrl) {
		this.dayPictureUrl = dayPictureUrl;
	}

	public String getNightPictureUrl() {
		return nightPictureUrl;
	}

	public void setNightPictureUrl(String nightPictureUrl) {
		this.nightPictureUrl = nightPictureUrl;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public int getDrivezs() {
		return drivezs;
	}

	public void setDrivezs(int drivezs) {
		this.drivezs = drivezs;
	}

	public List<IndexInfo> getDrivingFigures() {
		return drivingFigures;
	}

	public void setDrivingFigures(List<IndexInfo> drivingFigures) {
		this.drivingFigures = drivingFigures;
	}

	@Override
	public String toString() {
		return "WeatherData [date=" + date + ", weather=" + weather + ", temperature="
				+ temperature + ", drivezs=" + drivezs + "]";
	}
}
