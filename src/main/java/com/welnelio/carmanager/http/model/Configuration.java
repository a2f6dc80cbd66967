/*
 * Describes one city's settings as sent by the server and kept as a LitePal row. It holds province
 * and city codes and names, a plate prefix, frame-number and engine-number lengths, a set of
 * service flags and a call-centre value. The flags are ints, not booleans, and nothing here
 * interprets their values. Several fields have two accessors that reach the same storage, so a
 * write through either name is seen through both.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import org.litepal.crud.DataSupport;

public class Configuration extends DataSupport {

	@Key("prov_code")
	private String provinceCode;

	@Key("city_code")
	private String cityCode;

	/**
	 * Filled from str_code rather than city_code, so it is a separate value from cityCode, and the
	 * two can hold different strings.
	 */
	@Key("str_code")
	private String cityFullCode;

	@Key("prov_name")
	private String provinceName;

	@Key("city_name")
	private String cityName;

	@Key("prov_prefix")
	private String provinceInitial;

	@Key("carno_prefix")
	private String carnoPrifix;

	/**
	 * Filled from car_codelen. This limit and carEngineLimit below are only stored here, and any
	 * length check on input happens elsewhere.
	 */
	@Key("car_codelen")
	private int carFrameNoLimit;

	@Key("car_enginelen")
	private int carEngineLimit;
	
	/**
	 * This and each *_flag field below keep the int exactly as received, and a missing key leaves
	 * the value at 0.
	 */
	@Key("proxy_enable")
	private int isAgentAvailable;
		
	@Key("wx_flag")
	private int isCarRepairAviable;
	
	@Key("zc_flag")
	private int isCarRentAvailable;
	
	@Key("czh_flag")
	private int isMallAviable;
	
	@Key("jy_flag")
	private int isGassStationAvailable;
	
	@Key("tc_flag")
	private int isCarparkingAvailable;
	
	@Key("ins_flag")
	private int isInsuranceAvailable;
	
	@Key("dj_flag")
	private int isDesignateelDriverAvailable;
	
	@Key("radar_flag")
	private int isRadarAvailable;
		
	@Key("xc_flag")
	private int isCarWashAvailavle;
	
	/**
	 * Read from call_flag like the flags above, but stored as a String rather than an int.
	 */
	@Key("call_flag")
	private String callCentreNo;

	private int id; // 主键

	public String getCallCentreNo() {
		return callCentreNo;
	}

	public int getCarEngineLimit() {
		return carEngineLimit;
	}

	public int getCarFrameNoLimit() {
		return carFrameNoLimit;
	}

	public String getCarnoPrifix() {
		return carnoPrifix;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCityFullCode() {
		return cityFullCode;
	}

	/**
	 * Returns carnoPrifix, the same field as getCarnoPrifix, since the class has no separate
	 * city-initial field.
	 */
	public String getCityInitial() {
		return carnoPrifix;
	}

	public String getCityName() {
		return cityName;
	}

	public int getId() {
		return id;
	}

	public int getIsAgentAvailable() {
		return isAgentAvailable;
	}

	public int getIsCarRentAvailable() {
		return isCarRentAvailable;
	}

	public int getIsCarRepairAviable() {
		return isCarRepairAviable;
	}

	public int getIsCarWashAvailavle() {
		return isCarWashAvailavle;
	}

	public int getIsCarparkingAvailable() {
		return isCarparkingAvailable;
	}

	public int getIsDesignateelDriverAvailable() {
		return isDesignateelDriverAvailable;
	}

	public int getIsGassStationAvailable() {
		return isGassStationAvailable;
	}

	public int getIsInsuranceAvailable() {
		return isInsuranceAvailable;
	}

	public int getIsMallAviable() {
		return isMallAviable;
	}

	public int getIsRadarAvailable() {
		return isRadarAvailable;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getProvinceInitial() {
		return provinceInitial;
	}

	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * Returns the same int as getIsAgentAvailable. The isCarRentAvailable,
	 * isDesignateelDriverAvailable and isRadarAvailable methods below pair with their getIs forms
	 * the same way.
	 */
	public int isAgentAvailable() {
		return isAgentAvailable;
	}

	public int isCarRentAvailable() {
		return isCarRentAvailable;
	}

	public int isDesignateelDriverAvailable() {
		return isDesignateelDriverAvailable;
	}

	public int isRadarAvailable() {
		return isRadarAvailable;
	}

	/**
	 * Writes the same field as setIsAgentAvailable. setCarRentAvailable,
	 * setDesignateelDriverAvailable and setRadarAvailability pair with their setIs forms in the
	 * same way.
	 */
	public void setAgentAvailable(int isAgentAvailable) {
		this.isAgentAvailable = isAgentAvailable;
	}

	public void setCallCentreNo(String callCentreNo) {
		this.callCentreNo = callCentreNo;
	}

	public void setCarEngineLimit(int carEngineLimit) {
		this.carEngineLimit = carEngineLimit;
	}

	public void setCarFrameNoLimit(int carFrameNoLimit) {
		this.carFrameNoLimit = carFrameNoLimit;
	}

	public void setCarRentAvailable(int isCarRentAvailable) {
		this.isCarRentAvailable = isCarRentAvailable;
	}

	public void setCarnoPrifix(String carnoPrifix) {
		this.carnoPrifix = carnoPrifix;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityFullCode(String cityFullCode) {
		this.cityFullCode = cityFullCode;
	}

	/**
	 * Overwrites carnoPrifix, so a call here also changes what getCarnoPrifix returns.
	 */
	public void setCityInitial(String carnoPrifix) {
		this.carnoPrifix = carnoPrifix;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDesignateelDriverAvailable(int isDesignateelDriverAvailable) {
		this.isDesignateelDriverAvailable = isDesignateelDriverAvailable;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsAgentAvailable(int isAgentAvailable) {
		this.isAgentAvailable = isAgentAvailable;
	}

	public void setIsCarRentAvailable(int isCarRentAvailable) {
		this.isCarRentAvailable = isCarRentAvailable;
	}

	public void setIsCarRepairAviable(int isCarRepairAviable) {
		this.isCarRepairAviable = isCarRepairAviable;
	}

	public void setIsCarWashAvailavle(int isCarWashAvailavle) {
		this.isCarWashAvailavle = isCarWashAvailavle;
	}

	public void setIsCarparkingAvailable(int isCarparkingAvailable) {
		this.isCarparkingAvailable = isCarparkingAvailable;
	}

	public void setIsDesignateelDriverAvailable(int isDesignateelDriverAvailable) {
		this.isDesignateelDriverAvailable = isDesignateelDriverAvailable;
	}

	public void setIsGassStationAvailable(int isGassStationAvailable) {
		this.isGassStationAvailable = isGassStationAvailable;
	}

	public void setIsInsuranceAvailable(int isInsuranceAvailable) {
		this.isInsuranceAvailable = isInsuranceAvailable;
	}

	public void setIsMallAviable(int isMallAviable) {
		this.isMallAviable = isMallAviable;
	}

	public void setIsRadarAvailable(int isRadarAvailable) {
		this.isRadarAvailable = isRadarAvailable;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setProvinceInitial(String provinceInitial) {
		this.provinceInitial = provinceInitial;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setRadarAvailability(int isRadarAvailable) {
		this.isRadarAvailable = isRadarAvailable;
	}

	/**
	 * Prints every field, the local id first, on one line for logging.
	 */
	@Override
	public String toString() {
		return "Configuration [id=" + id + ", provinceCode=" + provinceCode + ", cityCode="
				+ cityCode + ", cityFullCode=" + cityFullCode
				+ ", provinceName=" + provinceName + ", cityName=" + cityName
				+ ", provinceInitial=" + provinceInitial + ", carnoPrifix="
				+ carnoPrifix + ", carFrameNoLimit=" + carFrameNoLimit
				+ ", carEngineLimit=" + carEngineLimit
				+ ", isAgentAvailable=" + isAgentAvailable
				+ ", isDesignateelDriverAvailable="
				+ isDesignateelDriverAvailable + ", isCarRentAvailable="
				+ isCarRentAvailable + ", callCentreNo=" + callCentreNo
				+ ", isRadarAvailable=" + isRadarAvailable
				+ ", isCarWashAvailavle=" + isCarWashAvailavle
				+ ", isCarRepairAviable=" + isCarRepairAviable
				+ ", isGassStationAvailable=" + isGassStationAvailable
				+ ", isCarparkingAvailable=" + isCarparkingAvailable
				+ ", isInsuranceAvailable=" + isInsuranceAvailable
				+ ", isMallAviable=" + isMallAviable + "]";
	}

}
