/*
 * Response holding a list of RadarDetail, not a single object, read from the reply's info key into
 * a private field.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.RadarDetail;
import com.google.api.client.util.Key;

import java.util.List;

public class GetRadarDetailResponse extends BasalResponse{
	
	@Key("info")
	private List<RadarDetail> mList;

	public List<RadarDetail> getList() {
		return mList;
	}

	public void setList(List<RadarDetail> mList) {
		this.mList = mList;
	}
	
}
