/*
 * Holds one message record parsed from JSON by the Google HTTP client. Its @Key fields are public,
 * so callers may use them directly or through the getters and setters.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class NoticeInfo {
	/**
	 * 消息id
	 */
	@Key
	public int id;
	/**
	 * isvalid and ntype are plain ints whose values are not interpreted here; a missing key leaves
	 * 0.
	 */
	@Key
	public int isvalid;
	/**
	 * 消息
	 */
	@Key
	public String message;
	
	@Key
	public int ntype;
	/**
	 * 消息标题
	 */
	@Key
	public String title;

	/**
	 * addtime is a primitive long, so an absent key gives 0 rather than null.
	 */
	@Key
	public long addtime;
	
	public long getAddtime() {
		return addtime;
	}
	public int getId() {
		return id;
	}
	public int getIsvalid() {
		return isvalid;
	}
	public String getMessage() {
		return message;
	}
	public int getNtype() {
		return ntype;
	}
	public String getTitle() {
		return title;
	}
	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setNtype(int ntype) {
		this.ntype = ntype;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
