/*
 * Builds the add-car call from a CarInfoItem. The constructor binds the AddCarRespone type and the
 * add-car URL, then copies the item's values onto this request's public fields.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.ApiField;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.google.api.client.util.Key;

public class AddCarRequest extends BasalRequest<AddCarRespone> {
	/**
	 * Fields whose Java names differ from their wire names carry the wire name in both ApiField
	 * and Key; the other fields use their own names.
	 */
	@ApiField(name = "car_icon")
	@Key("car_icon")
	public String carIcon;
	public String car_biz;
	public String car_brand;
	public String car_engine;
	public String car_frameno;
	public String car_model;
	public String car_nickname;
	public String car_series;
	public int car_modelid;
	public int carno_type;
	public int car_default;
	public long car_buydate;// 购车日期
	public String carno;
	@ApiField(name = "car_seriesid")
	@Key("car_seriesid")
	public int seriesID;
	@ApiField(name = "car_brandid")
	@Key("car_brandid")
	public int brandID;
	public AddCarRequest(CarInfoItem item) {
		super(AddCarRespone.class, UrlConfig.getAddCar());
		// The plate text is the prefix from getCarnosf followed by getCarno; if either part is
		// null, StringBuilder appends the text "null" in its place.
		carno = new StringBuilder().append(item.getCarnosf()).append(item.getCarno()).toString();
		car_biz = item.getCar_cs();
		car_brand = item.getCar_brand();
		car_series = item.getCar_series();
		car_model = item.getCar_model();
		car_modelid = item.getCar_modelid();
		car_buydate = item.getCar_buydate();
		carIcon = item.getCar_pic();
		seriesID = item.getSeriesID();
		brandID=item.getBrandID();
		car_engine = item.getCar_engine();
		car_frameno = item.getCar_frameno();
		car_nickname = item.getCar_nickname();
		carno_type = item.getCarno_type();
		car_default=item.getUc_isdefault();
	}

}
