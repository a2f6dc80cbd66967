/*
 * Holds three values parsed from JSON by the Google HTTP client: userno, isVip and score, each
 * filled from the key given in its @Key. The two ints read 0 when their key is absent.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * 订单状态的bean
 */
public class OrderStateInfo {

	@Key("userno")
	private String userno;

	@Key("isVip")
	private int isVip;

	@Key("score")
	private int score;

	public int getIsVip() {
		return isVip;
	}

	public int getScore() {
		return score;
	}

	public String getUserno() {
		return userno;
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

}
