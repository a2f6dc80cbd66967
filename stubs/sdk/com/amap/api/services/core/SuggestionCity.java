// Stand-in for the AMap search SDK's com.amap.api.services.core.SuggestionCity: another city
// where a POI search that found nothing in the asked city does find results, with how many.
package com.amap.api.services.core;

public class SuggestionCity {

	private final String cityName;
	private final String cityCode;
	private final String adCode;
	private final int suggestionNum;

	public SuggestionCity(String cityName, String cityCode, String adCode, int suggestionNum) {
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.adCode = adCode;
		this.suggestionNum = suggestionNum;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getAdCode() {
		return adCode;
	}
}
