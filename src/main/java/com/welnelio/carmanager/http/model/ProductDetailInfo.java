/*
 * Holds a product record together with the business that offers it; the nested JSON object under
 * busin is decoded into a ProductBusinInfo. It is Serializable and also exposes a
 * Parcelable.Creator named CREATOR, whose createFromParcel and newArray delegate to two helper
 * methods. Apart from busin, its fields and accessors match those of Product, without
 * pd_address_type and pd_amount. It defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

import java.io.Serializable;

public class ProductDetailInfo implements Serializable{
	@Key
	private long addtime;
	@Key(value="b_id")
	private String b_id;
	@Key
	private int count;
	@Key
	private int isFav;
	@Key
	private String massage;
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
	 * Filled from the nested JSON object under the key busin; it stays null when nothing sets it.
	 */
	@Key
	private ProductBusinInfo busin;
	
	public static final Parcelable.Creator<ProductDetailInfo> CREATOR = new Parcelable.Creator<ProductDetailInfo>(){

		@Override
		public ProductDetailInfo createFromParcel(Parcel source) {
			return readProductDetailInfo(source);
		}

		@Override
		public ProductDetailInfo[] newArray(int size) {
			return newProductDetailInfoArray(size);
		}
		
		public ProductDetailInfo readProductDetailInfo(Parcel source){
			return new ProductDetailInfo();
		}
		
		// Returns an array of the requested size with every slot null.
		public ProductDetailInfo[] newProductDetailInfoArray(int size){
			return new ProductDetailInfo[size];
		}
		
	};

	/**
	 * Leaves every field, busin included, at null or zero.
	 */
	public ProductDetailInfo() {
	}
	
	/**
	 * Sets nineteen fields, busin included; pd_discount2 goes into pd_discount, and addtime and
	 * isFav stay zero. Unlike the Product constructor, this one takes the discounts as floats.
	 */
	public ProductDetailInfo(String massage, String resultode, int count,
			int pd_id, String pd_name, int pd_type, float pd_price,
			float pd_discount2, float pd_vipdiscount, String pd_pic_url,
			String pd_thumbnail_url, int pd_state, long pd_date,
			float pd_labor_fee, String pd_detail, String b_id, String pd_area,
			int pd_category, ProductBusinInfo busin) {
		super();
		this.massage = massage;
		this.resultode = resultode;
		this.count = count;
		this.pd_id = pd_id;
		this.pd_name = pd_name;
		this.pd_type = pd_type;
		this.pd_price = pd_price;
		this.pd_discount = pd_discount2;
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
		this.busin = busin;
	}

	public static Parcelable.Creator<ProductDetailInfo> getCreator() {
		return CREATOR;
	}

	public void copyFrom(ProductDetailInfo mDetail) {
	}
	
	public long getAddtime() {
		return addtime;
	}

	public String getB_id() {
		return b_id;
	}
	
	/**
	 * Returns the held ProductBusinInfo itself, so any change made through it shows up in this
	 * record.
	 */
	public ProductBusinInfo getBusin() {
		return busin;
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

	public float getPd_vipdiscount() {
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

	public void setBusin(ProductBusinInfo busin) {
		this.busin = busin;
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
	 * Int overload; the value widens to float and is exact only up to 16777216.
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
	 * Same int-to-float widening as the int overload of setPd_discount.
	 */
	public void setPd_vipdiscount(int pd_vipdiscount) {
		this.pd_vipdiscount = pd_vipdiscount;
	}

	public void setResultode(String resultode) {
		this.resultode = resultode;
	}

	/**
	 * Appends busin through its own toString, which leaves out bId, and prints null when busin is
	 * unset; addtime and isFav do not appear.
	 */
	@Override
	public String toString() {
		return "ProductDetailInfo [massage=" + massage + ", resultode="
				+ resultode + ", count=" + count + ", pd_id=" + pd_id
				+ ", pd_name=" + pd_name + ", pd_type=" + pd_type
				+ ", pd_price=" + pd_price + ", pd_discount=" + pd_discount
				+ ", pd_vipdiscount=" + pd_vipdiscount + ", pd_pic_url="
				+ pd_pic_url + ", pd_thumbnail_url=" + pd_thumbnail_url
				+ ", pd_state=" + pd_state + ", pd_date=" + pd_date
				+ ", pd_labor_fee=" + pd_labor_fee + ", pd_detail=" + pd_detail
				+ ", b_id=" + b_id + ", pd_area=" + pd_area
				+ ", pd_category=" + pd_category + ", busin=" + busin + "]";
	}

}
