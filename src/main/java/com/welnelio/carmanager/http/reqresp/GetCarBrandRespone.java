/*
 * Maps the JSON "info" array to CarBrandInfo objects; getBrandList and setInfo read and write that
 * one field.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CarBrandInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetCarBrandRespone extends BasalResponse {
	@Key("info")
	protected List<CarBrandInfo> Info;

	public List<CarBrandInfo> getBrandList() {
		return Info;
	}

	public void setInfo(List<CarBrandInfo> brandList) {
		Info = brandList;
	}
}
