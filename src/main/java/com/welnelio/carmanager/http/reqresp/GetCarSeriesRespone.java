/*
 * Holds the CarSeriesInfo list mapped from JSON "info" through @Key; getInfo exposes it unchanged
 * and setInfo replaces it whole.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CarSeriesInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetCarSeriesRespone extends BasalResponse {
    @Key("info")
    protected List<CarSeriesInfo> Info;
	
	public List<CarSeriesInfo> getInfo() {
		return Info;
	}

	public void setInfo(List<CarSeriesInfo> seriesList) {
		Info = seriesList;
	}
}
