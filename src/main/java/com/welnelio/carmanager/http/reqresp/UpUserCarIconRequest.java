/*
 * Wraps an image file name, the image's raw bytes and a car number for the car-icon upload URL,
 * and reads the reply as UpUserCarIconRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import android.util.Log;

import com.welnelio.carmanager.http.UrlConfig;

/**
 * 上传用户车辆头像Request
 * 
 */
public class UpUserCarIconRequest extends BasalRequest<UpUserCarIconRespone> {

	public String imageFileName;
	/**
	 * The caller's array is stored by reference, so later changes to it show in this request.
	 */
	public byte[] car_icon;
	public String carno;

	public UpUserCarIconRequest(String imageFileName, byte[] car_icon, String carno) {
		super(UpUserCarIconRespone.class, UrlConfig.getUpUserCarIcon());
		Log.d("CD::", UrlConfig.getUpUserIcon().toString());
		this.imageFileName = imageFileName;
		this.car_icon = car_icon;
		this.carno = carno;
	}

}
