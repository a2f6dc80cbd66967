/*
 * Carries one car record between the app and a JSON/HTTP layer: each @Key field is filled from or
 * written to the JSON key of the same name, so the field names must match the server keys exactly.
 * seriesID and brandID are the two exceptions, bound to uc_car_seriesid and uc_car_brandid through
 * the strings in their annotations. The accessors only read and write fields, with no checks, so a
 * key missing from parsed input leaves an int or long at 0 and a String at null.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class AddCarInfo {

	@Key
	private int uc_id;
	@Key
	private String userno;
	@Key
	private String uc_nickname;
	@Key
	private String uc_city;
	@Key
	private String uc_car_icon;
	@Key
	private int uc_notype;
	@Key
	private String uc_carno;
	/**
	 * Held as a long rather than an int, so numbers above 2147483647 survive parsing; the code
	 * attaches no unit to it.
	 */
	@Key
	private long uc_car_buydate;
	/**
	 * Kept as the raw int from the payload; nothing here turns it into a boolean, so callers
	 * compare the value themselves.
	 */
	@Key
	private int uc_isdefault;
	@Key
	private String uc_car_biz;
	@Key
	private String uc_engineno;
	@Key
	private String uc_car_series;
	@Key
	private String uc_car_brand;
	@Key
	private String uc_car_model;
	/**
	 * The JSON key comes from the annotation string, not the field name, so renaming this field or
	 * its accessors leaves the wire format unchanged, while editing the string changes it.
	 */
	@Key("uc_car_seriesid")
	private int seriesID;
	@Key("uc_car_brandid")
	private int brandID;
	@Key
	private String uc_frameno;
	@Key
	private String uc_otherno;

	public int getBrandID() {
		return brandID;
	}

	public int getSeriesID() {
		return seriesID;
	}

	public String getUc_car_biz() {
		return uc_car_biz;
	}

	public String getUc_car_brand() {
		return uc_car_brand;
	}

	public long getUc_car_buydate() {
		return uc_car_buydate;
	}

	public String getUc_car_icon() {
		return uc_car_icon;
	}

	public String getUc_car_model() {
		return uc_car_model;
	}

	public String getUc_car_series() {
		return uc_car_series;
	}

	public String getUc_carno() {
		return uc_carno;
	}

	public String getUc_city() {
		return uc_city;
	}

	public String getUc_engineno() {
		return uc_engineno;
	}

	public String getUc_frameno() {
		return uc_frameno;
	}

	public int getUc_id() {
		return uc_id;
	}

	public int getUc_isdefault() {
		return uc_isdefault;
	}

	public String getUc_nickname() {
		return uc_nickname;
	}

	public int getUc_notype() {
		return uc_notype;
	}

	public String getUc_otherno() {
		return uc_otherno;
	}

	public String getUserno() {
		return userno;
	}

	public void setBrandID(int brandID) {
		this.brandID = brandID;
	}

	public void setSeriesID(int seriesID) {
		this.seriesID = seriesID;
	}

	public void setUc_car_biz(String uc_car_biz) {
		this.uc_car_biz = uc_car_biz;
	}

	public void setUc_car_brand(String uc_car_brand) {
		this.uc_car_brand = uc_car_brand;
	}

	public void setUc_car_buydate(long uc_car_buydate) {
		this.uc_car_buydate = uc_car_buydate;
	}

	public void setUc_car_icon(String uc_car_icon) {
		this.uc_car_icon = uc_car_icon;
	}

	public void setUc_car_model(String uc_car_model) {
		this.uc_car_model = uc_car_model;
	}

	public void setUc_car_series(String uc_car_series) {
		this.uc_car_series = uc_car_series;
	}

	public void setUc_carno(String uc_carno) {
		this.uc_carno = uc_carno;
	}

	public void setUc_city(String uc_city) {
		this.uc_city = uc_city;
	}

	public void setUc_engineno(String uc_engineno) {
		this.uc_engineno = uc_engineno;
	}

	public void setUc_frameno(String uc_frameno) {
		this.uc_frameno = uc_frameno;
	}

	public void setUc_id(int uc_id) {
		this.uc_id = uc_id;
	}

	public void setUc_isdefault(int uc_isdefault) {
		this.uc_isdefault = uc_isdefault;
	}

	public void setUc_nickname(String uc_nickname) {
		this.uc_nickname = uc_nickname;
	}

	public void setUc_notype(int uc_notype) {
		this.uc_notype = uc_notype;
	}

	public void setUc_otherno(String uc_otherno) {
		this.uc_otherno = uc_otherno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

}
