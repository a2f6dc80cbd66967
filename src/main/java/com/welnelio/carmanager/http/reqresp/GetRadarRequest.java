/*
 * Radar search request for UrlConfig.getGetRadar(), parsed as GetRadarResponse; the constructor
 * copies r_area, r_type, distance and the lat/lng position into public fields in that order.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetRadarRequest extends BasalRequest<GetRadarResponse>{
	
	public String r_area;
	
	public int r_type;
	
	public int distance;
	
	public double lat;
	
	public double lng;
	
	public GetRadarRequest(String r_area, int r_type, int distance, double lat, double lng){
		super(GetRadarResponse.class, UrlConfig.getGetRadar());
		this.r_area = r_area;
		this.r_type = r_type;
		this.distance = distance;
		this.lat = lat;
		this.lng = lng;
	}
}
