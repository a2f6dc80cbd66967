/*
 * Holds one traffic violation record (fine amounts, location and processing flags) as
 * google-http-client parses it from JSON. Most fields name their JSON key in @Key, and a bare @Key
 * uses the field name exactly. Objects come either from the empty constructor, filled afterwards,
 * or from the all-argument constructor, and the accessors only read and replace fields. Money
 * values arrive in mixed types: Fine and ActualPoundage are Strings while poundage and
 * degreePoundage are ints, so arithmetic over them needs parsing first.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

public class GetViolationsDetialInfo implements Parcelable {
	@Key("ViolationId")
	private  String ViolationId;  //违章Id
	@Key("Fine")
	private  String Fine; //违章罚款
	/**
	 * Kept as the text received, and no numeric check is made on it.
	 */
	@Key("ActualPoundage")
	private  String ActualPoundage; //实际价钱
	@Key
	private  int LateFine;
	@Key("order_id")
    private  String OrderId;  //orderId
	/**
	 * Primitive int and long fields default to 0 when their key is absent, which cannot be told
	 * apart from a real 0.
	 */
	@Key("order_state")
	private  int orderstate;  // 状态
	@Key("order_time")
	private  long ordertime;   //时间
	/**
	 * Fields from here on have no access modifier, so classes in this package can read and write
	 * them directly, bypassing the setters.
	 */
	@Key("time")
	String time;//违章时间
	@Key("location")
	String location;//违章地点
	@Key("reason")
	String reason;//违章原因
	/**
	 * Points deducted arrive as a String, not a number.
	 */
	@Key("count")
	String count;//违章扣分
	/**
	 * Separate from orderstate: status comes from the JSON key "status", orderstate from
	 * "order_state".
	 */
	@Key("status")
	int status;//状态
	@Key("department")
	String department;//部门
	/**
	 * degree and degreePoundage are ints read from their own keys, and nothing here derives one
	 * from the other.
	 */
	@Key("degree")
	int degree;//程度
	@Key("code")
	String code;//违法代码
	@Key("archive")
	String archive;//档案
	@Key
	String telephone;//电话
	@Key
	String excutelocation;
	@Key
	String excutedepartment;
	@Key("category")
	String category;
	/**
	 * String counterpart of the int LateFine above, read from the JSON member "latefine".
	 */
	@Key
	String  latefine;
	@Key("punishmentaccording")
	String punishmentaccording;
	@Key("illegalentry")
	String illegalentry;
	/**
	 * A numeric id stored independently of the String locationName next to it.
	 */
	@Key("locationid")
	int locationid;
	@Key("locationName")
	String locationName;
	@Key("dataSourceID")
	int dataSourceID;
	@Key("recordType")
	String recordType;
	@Key("poundage")
	int poundage;
	/**
	 * Stored as an int rather than a boolean, so callers compare it to a number.
	 */
	@Key("canProcess")
	int canProcess;
	@Key("other")
	String other;
	@Key("secondaryUniqueCode")
	String secondaryUniqueCode;
	/**
	 * uniqueCode and secondaryUniqueCode are plain Strings taken as given, and this class enforces
	 * no uniqueness.
	 */
	@Key("uniqueCode")
	String uniqueCode;
	@Key("degreePoundage")
	int degreePoundage;
	@Key("canprocessMsg")
	String canprocessMsg;
	@Key("record_id")
	int record_id;
	
	/**
	 * Leaves every field at null or 0 until a parser or the setters fill it.
	 */
	public GetViolationsDetialInfo(){};
	
	/**
	 * Takes 34 values in field declaration order, skipping OrderId, and assigns each to the
	 * same-named field. Several neighbours share a type (time, location and reason are all
	 * Strings), so swapped arguments compile without error.
	 */
	public GetViolationsDetialInfo(String violationId, String fine,
			String actualPoundage, int lateFine, int orderstate, long ordertime,
			String time, String location, String reason, String count,
			int status, String department, int degree, String code,
			String archive, String telephone, String excutelocation,
			String excutedepartment, String category, String latefine,
			String punishmentaccording, String illegalentry, int locationid,
			String locationName, int dataSourceID, String recordType,
			int poundage, int canProcess, String other,
			String secondaryUniqueCode, String uniqueCode, int degreePoundage,
			String canprocessMsg, int record_id) {
		super();
		ViolationId = violationId;
		Fine = fine;
		ActualPoundage = actualPoundage;
		LateFine = lateFine;
		this.orderstate = orderstate;
		this.ordertime = ordertime;
		this.time = time;
		this.location = location;
		this.reason = reason;
		this.count = count;
		this.status = status;
		this.department = department;
		this.degree = degree;
		this.code = code;
		this.archive = archive;
		this.telephone = telephone;
		this.excutelocation = excutelocation;
		this.excutedepartment = excutedepartment;
		this.category = category;
		this.latefine = latefine;
		this.punishmentaccording = punishmentaccording;
		this.illegalentry = illegalentry;
		this.locationid = locationid;
		this.locationName = locationName;
		this.dataSourceID = dataSourceID;
		this.recordType = recordType;
		this.poundage = poundage;
		this.canProcess = canProcess;
		this.other = other;
		this.secondaryUniqueCode = secondaryUniqueCode;
		this.uniqueCode = uniqueCode;
		this.degreePoundage = degreePoundage;
		this.canprocessMsg = canprocessMsg;
		this.record_id = record_id;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public int getOrderstate() {
		return orderstate;
	}

	public void setOrderstate(int orderstate) {
		this.orderstate = orderstate;
	}

	public long getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(long ordertime) {
		this.ordertime = ordertime;
	}

	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public int getDegree() {
		return degree;
	}
	public void setDegree(int degree) {
		this.degree = degree;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getArchive() {
		return archive;
	}
	public void setArchive(String archive) {
		this.archive = archive;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getExcutelocation() {
		return excutelocation;
	}
	public void setExcutelocation(String excutelocation) {
		this.excutelocation = excutelocation;
	}
	public String getExcutedepartment() {
		return excutedepartment;
	}
	public void setExcutedepartment(String excutedepartment) {
		this.excutedepartment = excutedepartment;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * Returns the String latefine, not the int LateFine that getLateFine returns.
	 */
	public String getLatefine() {
		return latefine;
	}
	public void setLatefine(String latefine) {
		this.latefine = latefine;
	}
	public String getPunishmentaccording() {
		return punishmentaccording;
	}
	public void setPunishmentaccording(String punishmentaccording) {
		this.punishmentaccording = punishmentaccording;
	}
	public String getIllegalentry() {
		return illegalentry;
	}
	public void setIllegalentry(String illegalentry) {
		this.illegalentry = illegalentry;
	}
	public int getLocationid() {
		return locationid;
	}
	public void setLocationid(int locationid) {
		this.locationid = locationid;
	}
	public String getLocationName() {
		return locationName;
	}
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
	public int getDataSourceID() {
		return dataSourceID;
	}
	public void setDataSourceID(int dataSourceID) {
		this.dataSourceID = dataSourceID;
	}
	public String getRecordType() {
		return recordType;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public int getPoundage() {
		return poundage;
	}
	public void setPoundage(int poundage) {
		this.poundage = poundage;
	}
	public int getCanProcess() {
		return canProcess;
	}
	public void setCanProcess(int canProcess) {
		this.canProcess = canProcess;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public String getSecondaryUniqueCode() {
		return secondaryUniqueCode;
	}
	public void setSecondaryUniqueCode(String secondaryUniqueCode) {
		this.secondaryUniqueCode = secondaryUniqueCode;
	}
	public String getUniqueCode() {
		return uniqueCode;
	}
	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}
	public int getDegreePoundage() {
		return degreePoundage;
	}
	public void setDegreePoundage(int degreePoundage) {
		this.degreePoundage = degreePoundage;
	}
	public String getCanprocessMsg() {
		return canprocessMsg;
	}
	public void setCanprocessMsg(String canprocessMsg) {
		this.canprocessMsg = canprocessMsg;
	}
	public int getRecord_id() {
		return record_id;
	}
	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}
	/**
	 * Returns the int LateFine, while the String read from "latefine" comes from getLatefine.
	 */
	public int getLateFine() {
		return LateFine;
	}
	public void setLateFine(int lateFine) {
		LateFine = lateFine;
	}
	public String getViolationId() {
		return ViolationId;
	}
	public void setViolationId(String violationId) {
		ViolationId = violationId;
	}
	public String getFine() {
		return Fine;
	}
	public void setFine(String fine) {
		Fine = fine;
	}
	public String getActualPoundage() {
		return ActualPoundage;
	}

	public void setActualPoundage(String actualPoundage) {
		ActualPoundage = actualPoundage;
	}

	/**
	 * 0 means the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
	/**
	 * Log lines from this method begin with the prefix written here rather than the class name,
	 * and null fields print as "null".
	 */
	@Override
	public String toString() {
		return "getIlleDetialInfo [ViolationId=" + ViolationId + ", Fine="
				+ Fine + ", ActualPoundage=" + ActualPoundage + ", LateFine="
				+ LateFine + ", orderstate=" + orderstate + ", ordertime="
				+ ordertime + ", time=" + time + ", location=" + location
				+ ", reason=" + reason + ", count=" + count + ", status="
				+ status + ", department=" + department + ", degree=" + degree
				+ ", code=" + code + ", archive=" + archive + ", telephone="
				+ telephone + ", excutelocation=" + excutelocation
				+ ", excutedepartment=" + excutedepartment + ", category="
				+ category + ", latefine=" + latefine + ", punishmentaccording="
				+ punishmentaccording + ", illegalentry=" + illegalentry
				+ ", locationid=" + locationid + ", locationName="
				+ locationName + ", dataSourceID=" + dataSourceID
				+ ", recordType=" + recordType + ", poundage=" + poundage
				+ ", canProcess=" + canProcess + ", other=" + other
				+ ", secondaryUniqueCode=" + secondaryUniqueCode
				+ ", uniqueCode=" + uniqueCode + ", degreePoundage="
				+ degreePoundage + ", canprocessMsg=" + canprocessMsg
				+ ", record_id=" + record_id + "]";
	}
	
}
