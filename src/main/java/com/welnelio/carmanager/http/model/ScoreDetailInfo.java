/*
 * Holds one score entry decoded from JSON; its fields are public and can also be reached through
 * the getters and setters.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class ScoreDetailInfo {
	
	/**
	 * The JSON key is the field name exactly as written, Id with a capital I, and setId writes to
	 * this field.
	 */
	@Key
	public int Id;
	@Key
	public String remark;
	@Key
	public int score;
	@Key
	public String userno;
	
	public int getId() {
		return Id;
	}
	public String getRemark() {
		return remark;
	}
	
	public int getScore() {
		return score;
	}
	public String getUserno() {
		return userno;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setUserno(String userno) {
		this.userno = userno;
	}
}
