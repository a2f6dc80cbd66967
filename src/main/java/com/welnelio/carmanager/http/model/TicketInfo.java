/*
 * A coupon model filled by the Google HTTP client's @Key field mapping and passed between screens
 * as a Parcelable. writeToParcel and CREATOR handle the same thirteen fields in the same order, so
 * a new field must be added to both at the same position. equals and hashCode use only t_id, so
 * two copies with the same id match in lists and sets even when their other fields differ.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

/**
 * A coupon the user holds (体验券 c_type 1, 代金券 c_type 2), as sent in {@code info}, an order's
 * {@code tickets} and {@code coupons}. Passed between screens as a Parcelable.
 */
public class TicketInfo implements Parcelable {
	@Key
	private int t_id;
	@Key
	private String t_no;
	@Key
	private int t_state;
	@Key
	private long t_startdate;
	@Key
	private long t_enddate;
	@Key
	private long c_enddate;
	@Key
	private String c_name;
	@Key
	private String c_content;
	@Key
	private int c_type;
	@Key
	private float c_price;
	@Key
	private String c_service_type;
	@Key
	private int c_biz_type;
	@Key
	private String verify_code;

	/**
	 * Reads must follow writeToParcel's order exactly; a single mismatch shifts every later value.
	 */
	public static final Parcelable.Creator<TicketInfo> CREATOR = new Parcelable.Creator<TicketInfo>() {
		@Override
		public TicketInfo createFromParcel(Parcel source) {
			TicketInfo t = new TicketInfo();
			t.t_id = source.readInt();
			t.t_no = source.readString();
			t.t_state = source.readInt();
			t.t_startdate = source.readLong();
			t.t_enddate = source.readLong();
			t.c_enddate = source.readLong();
			t.c_name = source.readString();
			t.c_content = source.readString();
			t.c_type = source.readInt();
			t.c_price = source.readFloat();
			t.c_service_type = source.readString();
			t.c_biz_type = source.readInt();
			t.verify_code = source.readString();
			return t;
		}

		@Override
		public TicketInfo[] newArray(int size) {
			return new TicketInfo[size];
		}
	};

	public TicketInfo() {
	}

	@Override
	public int describeContents() {
		// The object holds no file descriptors, so it reports 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(t_id);
		dest.writeString(t_no);
		dest.writeInt(t_state);
		dest.writeLong(t_startdate);
		dest.writeLong(t_enddate);
		dest.writeLong(c_enddate);
		dest.writeString(c_name);
		dest.writeString(c_content);
		dest.writeInt(c_type);
		dest.writeFloat(c_price);
		dest.writeString(c_service_type);
		dest.writeInt(c_biz_type);
		dest.writeString(verify_code);
	}

	public int getT_id() {
		return t_id;
	}

	public String getT_no() {
		return t_no;
	}

	public int getT_state() {
		return t_state;
	}

	public long getT_startdate() {
		return t_startdate;
	}

	public long getT_enddate() {
		return t_enddate;
	}

	public long getC_enddate() {
		return c_enddate;
	}

	public String getC_name() {
		return c_name;
	}

	public String getC_content() {
		return c_content;
	}

	public int getC_type() {
		return c_type;
	}

	public float getC_price() {
		return c_price;
	}

	public String getC_service_type() {
		return c_service_type;
	}

	public int getC_biz_type() {
		return c_biz_type;
	}

	public String getVerify_code() {
		return verify_code;
	}

	/** The same coupon, also after it went through a Parcel: equal by its id. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof also accepts subclasses, and a null argument gives false.
		return o instanceof TicketInfo && ((TicketInfo) o).t_id == t_id;
	}

	@Override
	public int hashCode() {
		// Built from t_id alone, to stay consistent with equals.
		return t_id;
	}

	@Override
	public String toString() {
		// Leaves out t_startdate, c_enddate, c_content and verify_code.
		return "TicketInfo [t_id=" + t_id + ", t_no=" + t_no + ", t_state=" + t_state + ", c_name=" + c_name
				+ ", c_type=" + c_type + ", c_price=" + c_price + ", c_service_type=" + c_service_type
				+ ", c_biz_type=" + c_biz_type + ", t_enddate=" + t_enddate + "]";
	}
}
