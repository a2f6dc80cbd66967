/*
 * Holds one advertisement entry parsed from ad_* JSON keys into fields with shorter names, and
 * implements Serializable so whole instances can pass through Java serialization.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.io.Serializable;

public class AdvertismentPageinfo implements Serializable {
	/**
	 * Every key in this class is given explicitly, so the parser binds by these strings and the
	 * fields can be renamed without changing the JSON mapping.
	 */
	@Key("ad_id")
	private int adid;
	@Key("ad_enddate")
	private long adenddate;
	/**
	 * The spelling differs here: the JSON key is ad_startdate, while the field and its accessors
	 * use adstardate.
	 */
	@Key("ad_startdate")
	private long adstardate;
	@Key("ad_src")
	private String adsrc;
	@Key("ad_icon")
	private String adicon;
	@Key("ad_title")
	private String adtitle;
	@Key("ad_type")
	private int adtype;
	@Key("ad_url")
	private String adurl;
	public long getAdenddate() {
		return adenddate;
	}
	public String getAdicon() {
		return adicon;
	}
	public int getAdid() {
		return adid;
	}
	public String getAdsrc() {
		return adsrc;
	}
	public long getAdstardate() {
		return adstardate;
	}
	public String getAdtitle() {
		return adtitle;
	}
	public int getAdtype() {
		return adtype;
	}
	public String getAdurl() {
		return adurl;
	}
	public void setAdenddate(long adenddate) {
		this.adenddate = adenddate;
	}
	public void setAdicon(String adicon) {
		this.adicon = adicon;
	}
	public void setAdid(int adid) {
		this.adid = adid;
	}
	public void setAdsrc(String adsrc) {
		this.adsrc = adsrc;
	}
	public void setAdstardate(long adstardate) {
		this.adstardate = adstardate;
	}
	public void setAdtitle(String adtitle) {
		this.adtitle = adtitle;
	}
	public void setAdtype(int adtype) {
		this.adtype = adtype;
	}
	public void setAdurl(String adurl) {
		this.adurl = adurl;
	}
	@Override
	public String toString() {
		// Prints all eight fields; string concatenation shows absent text fields as null, which
		// makes gaps in parsing visible in logs.
		return "AdvertismentPageinfo [adid=" + adid + ", adicon=" + adicon
				+ ", adurl=" + adurl + ", adtype=" + adtype + ", adstardate="
				+ adstardate + ", adenddate=" + adenddate + ", adsrc="
				+ adsrc + ", adtitle=" + adtitle + "]";
	}
}
