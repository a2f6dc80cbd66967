/*
 * Carries one product record that is filled from JSON through the Google API client's @Key
 * annotation and can be handed between Android components as a Parcelable. Data comes in through
 * the JSON parser, the setters or the long constructor, and goes out through the getters, toString
 * or writeToParcel. equals and hashCode cover the same twenty fields and leave out addtime and
 * isFav, so two records that differ only in those fields are equal and hash alike. Several numeric
 * setters take an int as well as a float and widen it into a float field.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

import java.util.List;

public class Product implements Parcelable{
	@Key
	private long addtime;
	@Key
	private String b_id;
	@Key
	private int count;
	@Key
	private int isFav;
	@Key
	private String massage;
	@Key
	private int pd_address_type;
	@Key
	private int pd_amount;
	@Key
	private String pd_area;
	@Key
	private int pd_category;
	@Key
	private long pd_date;
	@Key
	private String pd_detail;
	@Key
	private float pd_discount;
	@Key
	private int pd_id;
	@Key
	private float pd_labor_fee;
	@Key
	private String pd_name;
	@Key
	private String pd_pic_url;
	@Key
	private float pd_price;
	@Key
	private int pd_state;
	@Key
	private String pd_thumbnail_url;
	@Key
	private int pd_type;
	@Key
	private float pd_vipdiscount;
	@Key
	private String resultode;
	
	/**
	 * Android looks up this static field by the name CREATOR; createFromParcel and newArray
	 * delegate to the two helper methods below.
	 */
	public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>(){

		@Override
		public Product createFromParcel(Parcel source) {
			return readProduct(source);
		}

		@Override
		public Product[] newArray(int size) {
			return newProductArray(size);
		}
		
		public Product readProduct(Parcel source){
			return new Product();
		}
		
		// Returns an array of the requested size with every slot null, as Parcelable.Creator
		// expects.
		public Product[] newProductArray(int size){
			return new Product[size];
		}
		
	};
	
	/**
	 * Leaves every field at null or zero; the creator's readProduct builds its result with this
	 * constructor.
	 */
	public Product(){
		
	}


	/**
	 * Sets eighteen fields; addtime, isFav, pd_address_type and pd_amount stay zero. The int
	 * pd_discount and pd_vipdiscount arguments widen into the float fields, e.g. 8 becomes 8.0f.
	 */
	public Product(String massage, String resultode, int count,
			List<Product> data, int pd_id, String pd_name, int pd_type,
			float pd_price, int pd_discount, int pd_vipdiscount,
			String pd_pic_url, String pd_thumbnail_url, int pd_state,
			long pd_date, float pd_labor_fee, String pd_detail, String b_id,
			String pd_area, int pd_category) {
		super();
		this.massage = massage;
		this.resultode = resultode;
		this.count = count;
		this.pd_id = pd_id;
		this.pd_name = pd_name;
		this.pd_type = pd_type;
		this.pd_price = pd_price;
		this.pd_discount = pd_discount;
		this.pd_vipdiscount = pd_vipdiscount;
		this.pd_pic_url = pd_pic_url;
		this.pd_thumbnail_url = pd_thumbnail_url;
		this.pd_state = pd_state;
		this.pd_date = pd_date;
		this.pd_labor_fee = pd_labor_fee;
		this.pd_detail = pd_detail;
		this.b_id = b_id;
		this.pd_area = pd_area;
		this.pd_category = pd_category;
	}

	/**
	 * Returns the same static CREATOR instance on every call.
	 */
	public static Parcelable.Creator<Product> getCreator() {
		return CREATOR;
	}

	/**
	 * Returning 0 declares that the flattened form holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fifteen values in a fixed order, from b_id through pd_category. A Parcel carries no
	 * field names, so any reader must take the same types in the same order. flags is not
	 * consulted, and addtime, count, isFav, massage, pd_address_type, pd_amount and resultode are
	 * not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(b_id);
		dest.writeInt(pd_id);
		dest.writeString(pd_name);
		dest.writeInt(pd_type);
		dest.writeFloat(pd_price);
		dest.writeFloat(pd_discount);
		dest.writeFloat(pd_vipdiscount);
		dest.writeString(pd_pic_url);
		dest.writeString(pd_thumbnail_url);
		dest.writeInt(pd_state);
		dest.writeLong(pd_date);
		dest.writeFloat(pd_labor_fee);
		dest.writeString(pd_detail);
		dest.writeString(pd_area);
		dest.writeInt(pd_category);
	}
	
	public long getAddtime() {
		return addtime;
	}

	public String getB_id() {
		return b_id;
	}

	public int getCount() {
		return count;
	}

	public int getIsFav() {
		return isFav;
	}

	public String getMassage() {
		return massage;
	}

	public int getPd_address_type() {
		return pd_address_type;
	}

	public int getPd_amount() {
		return pd_amount;
	}

	public String getPd_area() {
		return pd_area;
	}

	public int getPd_category() {
		return pd_category;
	}

	public long getPd_date() {
		return pd_date;
	}

	public String getPd_detail() {
		return pd_detail;
	}

	public float getPd_discount() {
		return pd_discount;
	}

	public int getPd_id() {
		return pd_id;
	}

	public float getPd_labor_fee() {
		return pd_labor_fee;
	}

	public String getPd_name() {
		return pd_name;
	}

	public String getPd_pic_url() {
		return pd_pic_url;
	}

	public float getPd_price() {
		return pd_price;
	}

	public int getPd_state() {
		return pd_state;
	}

	public String getPd_thumbnail_url() {
		return pd_thumbnail_url;
	}

	public int getPd_type() {
		return pd_type;
	}

	/**
	 * Widens the float to double, which exposes its binary rounding: a stored 0.9f comes back as
	 * 0.8999999761581421.
	 */
	public double getPd_vipdiscount() {
		return pd_vipdiscount;
	}

	public String getResultode() {
		return resultode;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public void setB_id(String b_id) {
		this.b_id = b_id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	public void setMassage(String massage) {
		this.massage = massage;
	}

	public void setPd_address_type(int pd_address_type) {
		this.pd_address_type = pd_address_type;
	}

	public void setPd_amount(int pd_amount) {
		this.pd_amount = pd_amount;
	}

	public void setPd_area(String pd_area) {
		this.pd_area = pd_area;
	}

	public void setPd_category(int pd_category) {
		this.pd_category = pd_category;
	}

	public void setPd_date(long pd_date) {
		this.pd_date = pd_date;
	}

	public void setPd_detail(String pd_detail) {
		this.pd_detail = pd_detail;
	}

	public void setPd_discount(float pd_discount) {
		this.pd_discount = pd_discount;
	}

	/**
	 * Int overload; the value widens to float and is exact only up to 16777216, so 16777217 is
	 * stored as 16777216.0f.
	 */
	public void setPd_discount(int pd_discount) {
		this.pd_discount = pd_discount;
	}

	public void setPd_id(int pd_id) {
		this.pd_id = pd_id;
	}

	public void setPd_labor_fee(float pd_labor_fee) {
		this.pd_labor_fee = pd_labor_fee;
	}

	public void setPd_name(String pd_name) {
		this.pd_name = pd_name;
	}

	public void setPd_pic_url(String pd_pic_url) {
		this.pd_pic_url = pd_pic_url;
	}

	public void setPd_price(float pd_price) {
		this.pd_price = pd_price;
	}

	public void setPd_state(int pd_state) {
		this.pd_state = pd_state;
	}

	public void setPd_thumbnail_url(String pd_thumbnail_url) {
		this.pd_thumbnail_url = pd_thumbnail_url;
	}

	public void setPd_type(int pd_type) {
		this.pd_type = pd_type;
	}

	public void setPd_vipdiscount(float pd_vipdiscount) {
		this.pd_vipdiscount = pd_vipdiscount;
	}

	/**
	 * Same int-to-float widening, and the same precision limit, as the int overload of
	 * setPd_discount.
	 */
	public void setPd_vipdiscount(int pd_vipdiscount) {
		this.pd_vipdiscount = pd_vipdiscount;
	}

	public void setResultode(String resultode) {
		this.resultode = resultode;
	}

	/**
	 * Leaves out addtime, isFav, pd_address_type and pd_amount, so two Products that are not equal
	 * can print the same text.
	 */
	@Override
	public String toString() {
		return "Product [massage=" + massage + ", resultode=" + resultode
				+ ", count=" + count + ", pd_id=" + pd_id + ", pd_name="
				+ pd_name + ", pd_type=" + pd_type + ", pd_price=" + pd_price
				+ ", pd_discount=" + pd_discount + ", pd_vipdiscount="
				+ pd_vipdiscount + ", pd_pic_url=" + pd_pic_url
				+ ", pd_thumbnail_url=" + pd_thumbnail_url + ", pd_state="
				+ pd_state + ", pd_date=" + pd_date + ", pd_labor_fee="
				+ pd_labor_fee + ", pd_detail=" + pd_detail + ", b_id=" + b_id
				+ ", pd_area=" + pd_area + ", pd_category=" + pd_category + "]";
	}

	/**
	 * Folds the same twenty fields that equals compares into the usual multiply-by-31 chain,
	 * starting at 1 and counting a null string as 0. Any field added to one of the two methods
	 * must be added to the other.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((b_id == null) ? 0 : b_id.hashCode());
		result = prime * result + count;
		result = prime * result + ((massage == null) ? 0 : massage.hashCode());
		result = prime * result + pd_address_type;
		result = prime * result + pd_amount;
		result = prime * result + ((pd_area == null) ? 0 : pd_area.hashCode());
		result = prime * result + pd_category;
		// XOR of the high and low 32 bits folds the long into an int, as Long.hashCode does; e.g.
		// pd_date 4294967297 gives 4294967296, which casts to 0.
		result = prime * result + (int) (pd_date ^ (pd_date >>> 32));
		result = prime * result
				+ ((pd_detail == null) ? 0 : pd_detail.hashCode());
		// Hashes the float's bit pattern to match the bit comparison in equals, so 0.0f and -0.0f
		// hash differently.
		result = prime * result + Float.floatToIntBits(pd_discount);
		result = prime * result + pd_id;
		result = prime * result + Float.floatToIntBits(pd_labor_fee);
		result = prime * result
				+ ((pd_name == null) ? 0 : pd_name.hashCode());
		result = prime * result
				+ ((pd_pic_url == null) ? 0 : pd_pic_url.hashCode());
		result = prime * result + Float.floatToIntBits(pd_price);
		result = prime * result + pd_state;
		result = prime
				* result
				+ ((pd_thumbnail_url == null) ? 0 : pd_thumbnail_url.hashCode());
		result = prime * result + pd_type;
		result = prime * result + Float.floatToIntBits(pd_vipdiscount);
		result = prime * result
				+ ((resultode == null) ? 0 : resultode.hashCode());
		return result;
	}
	
	/**
	 * Requires exactly the same class, so an instance of a subclass never equals a Product, then
	 * compares the twenty hashed fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Product other = (Product) obj;
		// Null-safe string check: two nulls match, null against a value fails, and otherwise
		// String.equals decides.
		if (b_id == null) {
			if (other.b_id != null)
				return false;
		} else if (!b_id.equals(other.b_id))
			return false;
		if (count != other.count)
			return false;
		if (massage == null) {
			if (other.massage != null)
				return false;
		} else if (!massage.equals(other.massage))
			return false;
		if (pd_address_type != other.pd_address_type)
			return false;
		if (pd_amount != other.pd_amount)
			return false;
		if (pd_area == null) {
			if (other.pd_area != null)
				return false;
		} else if (!pd_area.equals(other.pd_area))
			return false;
		if (pd_category != other.pd_category)
			return false;
		if (pd_date != other.pd_date)
			return false;
		if (pd_detail == null) {
			if (other.pd_detail != null)
				return false;
		} else if (!pd_detail.equals(other.pd_detail))
			return false;
		// Comparing bit patterns rather than using != makes NaN equal to NaN, which keeps equals
		// reflexive, and treats 0.0f and -0.0f as different.
		if (Float.floatToIntBits(pd_discount) != Float
				.floatToIntBits(other.pd_discount))
			return false;
		if (pd_id != other.pd_id)
			return false;
		if (Float.floatToIntBits(pd_labor_fee) != Float
				.floatToIntBits(other.pd_labor_fee))
			return false;
		if (pd_name == null) {
			if (other.pd_name != null)
				return false;
		} else if (!pd_name.equals(other.pd_name))
			return false;
		if (pd_pic_url == null) {
			if (other.pd_pic_url != null)
				return false;
		} else if (!pd_pic_url.equals(other.pd_pic_url))
			return false;
		if (Float.floatToIntBits(pd_price) != Float
				.floatToIntBits(other.pd_price))
			return false;
		if (pd_state != other.pd_state)
			return false;
		if (pd_thumbnail_url == null) {
			if (other.pd_thumbnail_url != null)
				return false;
		} else if (!pd_thumbnail_url.equals(other.pd_thumbnail_url))
			return false;
		if (pd_type != other.pd_type)
			return false;
		if (Float.floatToIntBits(pd_vipdiscount) != Float
				.floatToIntBits(other.pd_vipdiscount))
			return false;
		if (resultode == null) {
			if (other.resultode != null)
				return false;
		} else if (!resultode.equals(other.resultode))
			return false;
		return true;
	}

}
