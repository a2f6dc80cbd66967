/*
 * Wraps one city-configuration response. new_ver and now_ver carry version strings. Four lists
 * carry categories, city-feature links, features and city configurations, and each element is
 * parsed through @Key into a row class of this package. A list stays null when its key is missing
 * from the JSON, so callers must check it before iterating.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.util.List;

public class CityClientInfo {
	 @Key
	 private String new_ver;
	 @Key
	 private String now_ver;
	 @Key
	 private List<CategoryTable> cateList;
	 @Key
	 private List<CityFeatureTable> details;
	 @Key
	 private List<FeatureTable> featList;
	 @Key
	 private List<Configuration> cityList;
	 
	 
	 
	public List<CategoryTable> getCateList() {
		return cateList;
	}
	public List<Configuration> getCityList() {
		return cityList;
	}
	public List<CityFeatureTable> getDetails() {
		return details;
	}
	public List<FeatureTable> getFeatList() {
		return featList;
	}
	public String getNew_ver() {
		return new_ver;
	}
	public String getNow_ver() {
		return now_ver;
	}
	public void setCateList(List<CategoryTable> cateList) {
		this.cateList = cateList;
	}
	public void setCityList(List<Configuration> cityList) {
		this.cityList = cityList;
	}
	public void setDetails(List<CityFeatureTable> details) {
		this.details = details;
	}
	public void setFeatList(List<FeatureTable> featList) {
		this.featList = featList;
	}
	public void setNew_ver(String new_ver) {
		this.new_ver = new_ver;
	}
	public void setNow_ver(String now_ver) {
		this.now_ver = now_ver;
	}
	 
	 
	 
	 
}
