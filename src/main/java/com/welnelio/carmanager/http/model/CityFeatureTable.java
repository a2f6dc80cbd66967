/*
 * Links a city code to a feature id, with an edit type and a previous and current version string.
 * Each row is parsed from JSON and persisted as a LitePal row. Two ids coexist here. cftId
 * receives the server's "id" key, while the plain id field has no @Key and is the local row key.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import org.litepal.crud.DataSupport;

public class CityFeatureTable extends DataSupport {

	/** 城市代码 */
	@Key("city_code")
	private String cityFullCode;

	/** 动作 */
	@Key("edit_type")
	private int editType;

	/** 功能Id */
	@Key("ft_id")
	private String FeatureId;

	/**
	 * Takes the JSON key "id", so the server's value lands here and never in the local id field
	 * further down.
	 */
	@Key("id")
	private int cftId;

	/** 当前版本 */
	@Key("now_ver")
	private String Nowver;

	/** 之前版本 */
	@Key("previous_ver")
	private String Previousver;

	private int id; // 主键

	public int getCftId() {
		return cftId;
	}

	public String getCityFullCode() {
		return cityFullCode;
	}

	public int getEditType() {
		return editType;
	}

	public String getFeatureId() {
		return FeatureId;
	}

	public int getId() {
		return id;
	}

	public String getNowver() {
		return Nowver;
	}

	public String getPreviousver() {
		return Previousver;
	}

	public void setCftId(int cftId) {
		this.cftId = cftId;
	}

	public void setCityFullCode(String cityFullCode) {
		this.cityFullCode = cityFullCode;
	}

	public void setEditType(int editType) {
		this.editType = editType;
	}

	public void setFeatureId(String featureId) {
		FeatureId = featureId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNowver(String nowver) {
		Nowver = nowver;
	}

	public void setPreviousver(String previousver) {
		Previousver = previousver;
	}

	/**
	 * Prints cftId under the label Id and leaves the local id field out, so the id shown is the
	 * server's.
	 */
	@Override
	public String toString() {
		return "CityFeatureTable [cityFullCode=" + cityFullCode + ", editType="
				+ editType + ", FeatureId=" + FeatureId + ", Id=" + cftId
				+ ", Nowver=" + Nowver + ", Previousver=" + Previousver + "]";
	}
	
	

}
