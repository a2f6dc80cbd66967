/*
 * Carries the user's number, points and membership dates as parsed from the named JSON keys, with
 * setters so the values can also be set in code after parsing.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * 用户状态的bean：积分与会员状态
 */
public class UserStateInfo {

	@Key("userno")
	private String userno;

	/**
	 * isVip is an int flag as sent by the server: 0 none, 2 member with an end date, 3 expired.
	 */
	@Key("isVip")
	private int isVip;

	@Key("score")
	private int score;

	/**
	 * The membership start and end are kept as the long values the server sends; nothing here
	 * converts or checks them.
	 */
	@Key("u_vip_startdate")
	private long u_vip_startdate;

	@Key("u_vip_enddate")
	private long u_vip_enddate;

	public int getIsVip() {
		return isVip;
	}

	public int getScore() {
		return score;
	}

	public String getUserno() {
		return userno;
	}

	public long getU_vip_startdate() {
		return u_vip_startdate;
	}

	public long getU_vip_enddate() {
		return u_vip_enddate;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public void setU_vip_startdate(long u_vip_startdate) {
		this.u_vip_startdate = u_vip_startdate;
	}

	public void setU_vip_enddate(long u_vip_enddate) {
		this.u_vip_enddate = u_vip_enddate;
	}
}
