/*
 * Builds a car-edit request for the getEditCar endpoint by copying values out of a CarInfoItem in
 * the constructor, so later changes to that item do not reach this request's fields; the reply is
 * read as AddCarRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.RequestParam;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.google.api.client.util.Key;

public class UpCarRequest extends BasalRequest<AddCarRespone> {
	public String carno;
	public String car_biz;
	public String car_brand;
	public String car_series;
	public String car_model;
	@RequestParam(name = "car_brandid")
	@Key("car_brandid")
	public int brandID;
	@RequestParam(name = "car_seriesid")
	@Key("car_seriesid")
	public int seriesID;
	public int car_modelid;
	public long car_buydate;
	public String car_engine;
	public String car_frameno;
	public String car_nickname;
	public int carno_type;
	public int car_default;
	public int uc_id;
	@RequestParam(name = "car_icon")
	@Key("car_icon")
	public String carIcon;
	public UpCarRequest(CarInfoItem carInfoItem){
		super(AddCarRespone.class, UrlConfig.getEditCar());
		// carno joins the two parts with no separator, so a prefix "A" and a number "12345" give
		// "A12345"; a null part becomes the text "null".
		this.carno = carInfoItem.getCarnosf()+carInfoItem.getCarno();
		this.car_biz = carInfoItem.getCar_cs();
		this.car_brand = carInfoItem.getCar_brand();
		this.car_series = carInfoItem.getCar_series();
		this.car_model = carInfoItem.getCar_model();
		this.car_modelid = carInfoItem.getCar_modelid();
		this.car_buydate = carInfoItem.getCar_buydate();
		this.car_engine = carInfoItem.getCar_engine();
		this.car_frameno = carInfoItem.getCar_frameno();
		this.car_nickname = carInfoItem.getCar_nickname();
		this.carno_type = carInfoItem.getCarno_type();
		this.car_default = carInfoItem.getUc_isdefault();
		this.uc_id = carInfoItem.getUc_id();
		this.brandID=carInfoItem.getBrandID();
		this.seriesID=carInfoItem.getSeriesID();
		this.carIcon=carInfoItem.getCar_pic();
		
	}
}
