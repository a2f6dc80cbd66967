/*
 * Request for UrlConfig.getGetRadarDetail() identified by a radar_id set once by the constructor,
 * parsed as GetRadarDetailResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetRadarDetailRequest extends BasalRequest<GetRadarDetailResponse>{
	
	public String radar_id;
	
	public GetRadarDetailRequest(String radar_id){
		super(GetRadarDetailResponse.class, UrlConfig.getGetRadarDetail());
		this.radar_id = radar_id;
	}
	
}
