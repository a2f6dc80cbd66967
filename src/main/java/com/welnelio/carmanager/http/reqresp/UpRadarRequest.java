/*
 * Packs one reported radar point, with its name, numeric type, area, remark and coordinates, into
 * a request for the radar-upload URL.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

/**
 * 雷达预测Resquest
 * 
 */
public class UpRadarRequest extends BasalRequest<BasalResponse> {
	public String R_name;
	public int R_type; // 雷达类型
	public String R_area; // 区域
	public String R_remark; // 备注信息
	public double R_lat;
	public double R_lng;

	/**
	 * Longitude comes before latitude in the argument order, and the argument R_rype is stored
	 * into R_type.
	 */
	public UpRadarRequest(String R_name, int R_rype, String R_area, double R_lng, double R_lat, String R_remark) {
		super(BasalResponse.class, UrlConfig.getUpRadar());
		this.R_name = R_name;
		this.R_type = R_rype;
		this.R_area = R_area;
		this.R_lat = R_lat;
		this.R_lng = R_lng;
		this.R_remark = R_remark;
	}

}
