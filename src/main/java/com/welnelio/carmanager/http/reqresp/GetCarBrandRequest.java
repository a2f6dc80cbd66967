/*
 * Parameterless request for the car brand list, parsed into GetCarBrandRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetCarBrandRequest extends BasalRequest<GetCarBrandRespone> {

	public GetCarBrandRequest() {
		super(GetCarBrandRespone.class, UrlConfig.getCarBrand());
	}

}
