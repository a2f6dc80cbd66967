/*
 * Plain holder for a city's id, code, name and province code. It has no @Key annotations, so the
 * JSON parser used elsewhere here does not fill it. Its accessors use underscore names such as
 * getCity_code over camelCase fields.
 */
package com.welnelio.carmanager.http.model;

public class CityInfo {
    
	private String cId;
	private String cityCode;
	private String cityName;
	private String provCode;

	public String getC_id() {
		return cId;
	}

	public String getCity_code() {
		return cityCode;
	}

	public String getCity_name() {
		return cityName;
	}

	public String getProv_code() {
		return provCode;
	}

	public void setC_id(String cId) {
		this.cId = cId;
	}

	public void setCity_code(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCity_name(String cityName) {
		this.cityName = cityName;
	}

	public void setProv_code(String provCode) {
		this.provCode = provCode;
	}

}
