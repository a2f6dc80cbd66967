package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.io.Serializable;

/**
 * One violation record of a car, as the violation look-up and the violation order detail return
 * it. Serializable because the home screen caches the records of the default car.
 */
public class ViolationItem implements Serializable {

	/**
	 * Fixed at 1 so cached records read back. An incompatible change needs a new value, and older
	 * caches then fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Key("time")
	private String time; // 违章时间
	@Key("location")
	private String location; // 违章地点
	@Key("reason")
	private String reason; // 违章原因
	/**
	 * The fine arrives as a string, while points and fee are ints. Each field type has to fit the
	 * JSON value.
	 */
	@Key("count")
	private String count; // 罚款
	@Key("degree")
	private int degree; // 扣分
	@Key("poundage")
	private int poundage; // 手续费
	@Key("canProcess")
	private int canProcess; // 1 = 可代办
	@Key("secondaryUniqueCode")
	private String secondaryUniqueCode;

	public ViolationItem() {
	}

	public String getTime() {
		return time;
	}

	public String getLocation() {
		return location;
	}

	public String getReason() {
		return reason;
	}

	public String getCount() {
		return count;
	}

	public int getDegree() {
		return degree;
	}

	public int getPoundage() {
		return poundage;
	}

	public int getCanProcess() {
		return canProcess;
	}

	public String getSecondaryUniqueCode() {
		return secondaryUniqueCode;
	}
}
