/*
 * Fetches the car series for the given brandid from UrlConfig.getCarSeries(), parsed into
 * GetCarSeriesRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetCarSeriesRequest extends BasalRequest<GetCarSeriesRespone> {
	public int brandid;

	public GetCarSeriesRequest(int brandid) {
		super(GetCarSeriesRespone.class, UrlConfig.getCarSeries());
		this.brandid = brandid;
	}

}
