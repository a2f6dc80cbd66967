/*
 * Holds one business record decoded from JSON, with explicit @Key names mapping b_-prefixed keys
 * and distance onto camel-case fields. It is Serializable, so it can be stored or passed as a
 * whole. Its getters and setters read and write the fields directly, and a few of them change the
 * numeric type on the way.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.io.Serializable;

public class ProductBusinInfo implements Serializable{
	@Key(value="b_id")
	private String bId;
	@Key(value="b_name")
	private String name;
	@Key(value="b_tel")
	private String tel;
	@Key(value="b_lat")
	private double lat;
	@Key(value="b_lon")
    private double lon;
	@Key(value="b_address")
    private String address;
	@Key(value="b_score")
    private float score;
	@Key(value="b_service_type")
    private int serviceType;
	@Key(value="b_service_remark")
    private String businDesc;
	@Key(value="distance")
    private int distance;
	
	public ProductBusinInfo() {
	}
	
	public ProductBusinInfo(String bId, String name, String tel, double lat,
			double lon, String address, float score, int serviceType,
			String businDesc, int distance) {
		this.bId = bId;
		this.name = name;
		this.tel = tel;
		this.lat = lat;
		this.lon = lon;
		this.address = address;
		this.score = score;
		this.serviceType = serviceType;
		this.businDesc = businDesc;
		this.distance = distance;
	}
	
	public String getAddress() {
		return address;
	}
	public String getBusinDesc() {
		return businDesc;
	}
	/**
	 * Widens the stored int to float, e.g. 1500 returns 1500.0f.
	 */
	public float getDistance() {
		return distance;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public String getName() {
		return name;
	}
	public float getScore() {
		return score;
	}
	public int getServiceType() {
		return serviceType;
	}
	public String getTel() {
		return tel;
	}
	public String getbId() {
		return bId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBusinDesc(String businDesc) {
		this.businDesc = businDesc;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Takes an int although score is a float, so only whole scores can be set here; 4 becomes
	 * 4.0f.
	 */
	public void setScore(int score) {
		this.score = score;
	}
	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setbId(String bId) {
		this.bId = bId;
	}

	/**
	 * Leaves out bId.
	 */
	@Override
	public String toString() {
		return "ProductBusinInfo [name=" + name + ", tel=" + tel + ", lat="
				+ lat + ", lon=" + lon + ", address=" + address + ", score="
				+ score + ", serviceType=" + serviceType + ", businDesc="
				+ businDesc + ", distance=" + distance + "]";
	}

}
