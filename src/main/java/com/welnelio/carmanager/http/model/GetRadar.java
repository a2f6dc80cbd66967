/*
 * Holds one speed-camera radar entry as google-http-client parses it from JSON, and moves it
 * between Android components as a Parcelable. writeToParcel writes all eleven fields in a fixed
 * order, and the Parcel constructor used by CREATOR calls readFromParcel to read them back in that
 * same order. A new field must go at the same position in both methods, or every later value is
 * read from the wrong slot.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

/**
 * 测速雷达Response类，实现Parcelable
 * 
 */
public class GetRadar implements Parcelable {
	/**
	 * These are the values the level field is compared against, but nothing in this class keeps
	 * level within 1 to 3.
	 */
	public final static int RADAR_ILLEGAL_LEVEL_LOW = 1;
	public final static int RADAR_ILLEGAL_LEVEL_MIDDLE = 2;
	public final static int RADAR_ILLEGAL_LEVEL_HIGH = 3;
	@Key
	private String id;// id (String)
	/**
	 * Primitive, so it is 0 rather than null when the JSON omits it.
	 */
	@Key
	private long r_addtime;// 添加时间
	@Key
	private int distance;// 距离当前坐标的距离
	@Key
	private String r_area;// 所在区域
	@Key
	private String r_address;// 具体地址
	@Key
	private double r_lat;// 纬度
	@Key
	private double r_lng;// 经度
	@Key
	private int r_count;// 被测次数
	@Key
	private int month_count;// 月被测次数
	@Key
	private int level;// 违法级别
	@Key
	private int r_type;// 雷达类型

	/**
	 * Declared explicitly because adding the Parcel constructor removes Java's implicit
	 * no-argument one.
	 */
	public GetRadar() {

	}

	public GetRadar(Parcel src) {
		readFromParcel(src);
	}

	/**
	 * Android looks up this public static field by the name CREATOR when rebuilding the object
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<GetRadar> CREATOR = new Parcelable.Creator<GetRadar>() {

		@Override
		public GetRadar createFromParcel(Parcel parcel) {
			return newGetRadar(parcel);
		}

		@Override
		public GetRadar[] newArray(int size) {
			return newGetRadarArray(size);
		}

		public GetRadar newGetRadar(Parcel source) {
			return new GetRadar(source);
		}

		public GetRadar[] newGetRadarArray(int size) {
			return new GetRadar[size];
		}

	};

	/**
	 * Reads in the exact order writeToParcel writes: string, long, int, two strings, two doubles,
	 * then four ints.
	 */
	private void readFromParcel(Parcel parcel) {
		this.id = parcel.readString();
		this.r_addtime = parcel.readLong();
		this.distance = parcel.readInt();
		this.r_area = parcel.readString();
		this.r_address = parcel.readString();
		this.r_lat = parcel.readDouble();
		this.r_lng = parcel.readDouble();
		this.r_count = parcel.readInt();
		this.month_count = parcel.readInt();
		this.level = parcel.readInt();
		this.r_type = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getDistance() {
		return distance;
	}

	public String getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getMonth_count() {
		return month_count;
	}

	public String getR_address() {
		return r_address;
	}

	public long getR_addtime() {
		return r_addtime;
	}

	public String getR_area() {
		return r_area;
	}

	public int getR_count() {
		return r_count;
	}

	public double getR_lat() {
		return r_lat;
	}

	public double getR_lng() {
		return r_lng;
	}

	public int getR_type() {
		return r_type;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMonth_count(int month_count) {
		this.month_count = month_count;
	}

	public void setR_address(String r_address) {
		this.r_address = r_address;
	}

	public void setR_addtime(long r_addtime) {
		this.r_addtime = r_addtime;
	}

	public void setR_area(String r_area) {
		this.r_area = r_area;
	}

	public void setR_count(int r_count) {
		this.r_count = r_count;
	}

	public void setR_lat(double r_lat) {
		this.r_lat = r_lat;
	}

	public void setR_lng(double r_lng) {
		this.r_lng = r_lng;
	}

	public void setR_type(int r_type) {
		this.r_type = r_type;
	}

	@Override
	public String toString() {
		return "GetRadar [id=" + id + ", r_addtime=" + r_addtime
				+ ", distance=" + distance + ", r_area=" + r_area
				+ ", r_address=" + r_address + ", r_lat=" + r_lat + ", r_lng="
				+ r_lng + ", r_count=" + r_count + ", month_count="
				+ month_count + ", level=" + level + ", r_type=" + r_type + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null id, area or address is written as a null marker, and readString returns null for
		// it.
		dest.writeString(id);
		dest.writeLong(r_addtime);
		dest.writeInt(distance);
		dest.writeString(r_area);
		dest.writeString(r_address);
		dest.writeDouble(r_lat);
		dest.writeDouble(r_lng);
		dest.writeInt(r_count);
		dest.writeInt(month_count);
		dest.writeInt(level);
		dest.writeInt(r_type);
	}

}
