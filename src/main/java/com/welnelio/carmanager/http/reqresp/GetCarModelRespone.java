/*
 * Holds the CarModelInfo list mapped from JSON "info" by @Key. getModelList returns it directly,
 * and it is null until parsing or setInfo fills it.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CarModelInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetCarModelRespone extends BasalResponse {
    @Key("info")
    protected List<CarModelInfo> Info;

    public List<CarModelInfo> getModelList() {
		return Info;
	}

	public void setInfo(List<CarModelInfo> mModelList) {
		Info = mModelList;
	}
}
