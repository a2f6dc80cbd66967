/*
 * Holds one advertisement entry parsed from JSON by google-http-client, each bare @Key reading the
 * member named like its field, with plain getters and setters.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class InsAdverlistInfo {
	@Key
	private int ad_id;
	@Key
	private String ad_url;
	@Key
	private String ad_icon;
	@Key
	private String ad_type;
	/**
	 * Boxed Long dates stay null when absent, so unboxing them, for example to compare against the
	 * current time, throws NullPointerException.
	 */
	@Key
	private Long ad_enddate;
	@Key
	private Long ad_startdate;
	public int getAd_id() {
		return ad_id;
	}
	public void setAd_id(int ad_id) {
		this.ad_id = ad_id;
	}
	public String getAd_url() {
		return ad_url;
	}
	public void setAd_url(String ad_url) {
		this.ad_url = ad_url;
	}
	public String getAd_icon() {
		return ad_icon;
	}
	public void setAd_icon(String ad_icon) {
		this.ad_icon = ad_icon;
	}
	public String getAd_type() {
		return ad_type;
	}
	public void setAd_type(String ad_type) {
		this.ad_type = ad_type;
	}
	public Long getAd_enddate() {
		return ad_enddate;
	}
	public void setAd_enddate(Long ad_enddate) {
		this.ad_enddate = ad_enddate;
	}
	public Long getAd_startdate() {
		return ad_startdate;
	}
	public void setAd_startdate(Long ad_startdate) {
		this.ad_startdate = ad_startdate;
	}
	

}
