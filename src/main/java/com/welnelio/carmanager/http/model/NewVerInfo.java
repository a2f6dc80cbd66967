/*
 * Holds one version-update record that the Google HTTP client's JSON parser fills by matching each
 * @Key field to the JSON key of the same name. The getters and setters only read and write those
 * fields. Because matching uses the field name, plarform and Addtime are the exact JSON keys, and
 * renaming either field would stop it being filled.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * 版本更新的bean
 */
public class NewVerInfo {

	@Key
	private int id;
	@Key
	private int type;
	@Key
	private String plarform;
	@Key
	private String version;
	@Key
	private String softname;
	@Key
	private String uptitle;
	@Key
	private String upcontent;
	@Key
	private String softurl;
	/**
	 * softmd5 is held as the string the server sends; nothing in this class compares it with a
	 * download.
	 */
	@Key
	private String softmd5;
	/**
	 * softsize and downcount are ints, so their values must fit in 32 bits, and a missing key
	 * reads as 0.
	 */
	@Key
	private int softsize;
	@Key
	private int downcount;
	@Key
	private String channel;
	/**
	 * Addtime is kept as a String here, while NoticeInfo stores its addtime as a long.
	 */
	@Key
	private String Addtime;
	@Key
	private String flag;
	@Key
	private int state;
	
	public String getAddtime() {
		return Addtime;
	}
	public String getChannel() {
		return channel;
	}
	public int getDowncount() {
		return downcount;
	}
	public String getFlag() {
		return flag;
	}
	public int getId() {
		return id;
	}
	public String getPlarform() {
		return plarform;
	}
	public String getSoftmd5() {
		return softmd5;
	}
	public String getSoftname() {
		return softname;
	}
	public int getSoftsize() {
		return softsize;
	}
	public String getSofturl() {
		return softurl;
	}
	public int getState() {
		return state;
	}
	public int getType() {
		return type;
	}
	public String getUpcontent() {
		return upcontent;
	}
	public String getUptitle() {
		return uptitle;
	}
	public String getVersion() {
		return version;
	}
	/**
	 * The parameter is lowercase addtime and the field is Addtime, so the assignment needs no
	 * this.
	 */
	public void setAddtime(String addtime) {
		Addtime = addtime;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setDowncount(int downcount) {
		this.downcount = downcount;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPlarform(String plarform) {
		this.plarform = plarform;
	}
	public void setSoftmd5(String softmd5) {
		this.softmd5 = softmd5;
	}
	public void setSoftname(String softname) {
		this.softname = softname;
	}
	public void setSoftsize(int softsize) {
		this.softsize = softsize;
	}
	public void setSofturl(String softurl) {
		this.softurl = softurl;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUpcontent(String upcontent) {
		this.upcontent = upcontent;
	}
	public void setUptitle(String uptitle) {
		this.uptitle = uptitle;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
