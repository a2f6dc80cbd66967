/*
 * Holds one campaign entry parsed from JSON, with @Key names such as act_id, a_title and a_url
 * mapped onto camelCase fields. The class neither extends DataSupport nor implements Serializable,
 * so it is not stored locally through LitePal. Each getter and setter is plain field access with
 * no checks.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class ClientCampaignInfo {
	/** 活动id */
	@Key("act_id")
	private int actid;

	/** 活动城市code */
	@Key("a_city")
	private String acity;

	/** 活动时间 */
	@Key("a_addtime")
	private long actaddtime;

	/** 活动关键字 */
	@Key("a_keyword")
	private String akeyword;

	/** 活动副标题 */
	@Key("a_sub_title")
	private String asubtitle;

	/** 活动缩略图 */
	@Key("a_thumbnail")
	private String athumbnail;

	/** 活动标题 */
	@Key("a_title")
	private String atitle;

	/** 活动链接 */
	@Key("a_url")
	private String aurl;

	public String getAcity() {
		return acity;
	}

	public long getActaddtime() {
		return actaddtime;
	}

	public int getActid() {
		return actid;
	}

	public String getAkeyword() {
		return akeyword;
	}

	public String getAsubtitle() {
		return asubtitle;
	}

	public String getAthumbnail() {
		return athumbnail;
	}

	public String getAtitle() {
		return atitle;
	}

	public String getAurl() {
		return aurl;
	}

	public void setAcity(String acity) {
		this.acity = acity;
	}

	public void setActaddtime(long actaddtime) {
		this.actaddtime = actaddtime;
	}

	public void setActid(int actid) {
		this.actid = actid;
	}

	public void setAkeyword(String akeyword) {
		this.akeyword = akeyword;
	}

	public void setAsubtitle(String asubtitle) {
		this.asubtitle = asubtitle;
	}

	public void setAthumbnail(String athumbnail) {
		this.athumbnail = athumbnail;
	}

	public void setAtitle(String atitle) {
		this.atitle = atitle;
	}

	public void setAurl(String aurl) {
		this.aurl = aurl;
	}

	/**
	 * Lists every field but labels asubtitle as a_subtitle, unlike the other labels, which match
	 * the field names.
	 */
	@Override
	public String toString() {
		return "ClientCampaignInfo [actid=" + actid + ", atitle=" + atitle
				+ ", a_subtitle=" + asubtitle + ", acity=" + acity
				+ ", athumbnail=" + athumbnail + ", akeyword=" + akeyword
				+ ", aurl=" + aurl + ", actaddtime=" + actaddtime + "]";
	}

}
