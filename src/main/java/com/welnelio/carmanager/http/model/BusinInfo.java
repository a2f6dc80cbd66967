/*
 * Holds one business entry of a list response, bound to JSON keys by @Key, and is Serializable so
 * it can pass through Java serialization. Besides plain accessors, it carries the raw card codes
 * from b_card_ids and a static lookup, getCardImage, that turns one numeric card code into a
 * drawable resource id for display. b_attribute and b_thumbnail bind to fields with different
 * names through their annotation strings.
 */
package com.welnelio.carmanager.http.model;

import com.welnelio.carmanager.R;
import com.google.api.client.util.Key;

import java.io.Serializable;

/**
 * b_card_ids =1 bank 2 gift 卡卷 3 cards 会员卡 4 favourable 优惠 5 coupon 联盟优惠券
 */
public class BusinInfo implements Serializable {

	@Key
	private String b_area;
	@Key
	private int auth_flag;
	@Key
	private String b_address;
	@Key
	private String b_icon;
	@Key
	private int b_price;
	/**
	 * A float here, whereas BusinDetailInfo keeps b_score as an int; the two setB_score overloads
	 * below accept either type.
	 */
	@Key
	private float b_score;
	@Key
	private String b_spid;
	@Key
	private String b_name;
	@Key
	private String b_url;
	@Key
	private String b_tel;
	@Key
	private double b_lon;
	@Key
	private double b_lat;
	@Key
	private String b_id;
	@Key
	private String b_fax;
	@Key
	private String b_email;
	@Key
	private String b_brand;
	@Key
	private String b_ewm;
	@Key
	private String b_opentime;
	/**
	 * Plain int filled from the distance key; it defaults to 0 when absent, and the code gives it
	 * no unit.
	 */
	@Key
	private int distance;
	@Key("b_attribute")
	private String bizattribute;
	@Key("b_thumbnail")
	private String bizthumbnail;
	/**
	 * Kept as the raw string from the response; nothing in this class splits it into codes, so
	 * callers convert each code to an int before passing it to getCardImage.
	 */
	@Key
	private String b_card_ids;

	/**
	 * Codes 1 to 5 follow the class comment; in getCardImage, each one pairs with the *_IMG
	 * constant of the same suffix below.
	 */
	public static final int CARD_BANK = 1;
	public static final int CARD_GIFT = 2;
	public static final int CARD_CARD = 3;
	public static final int CARD_FAVOUR = 4;
	public static final int CARD_COUPON = 5;

	/**
	 * Android resource ids from the generated R class, so this class depends on those drawables
	 * being present in the app.
	 */
	public static final int CARD_BANK_IMG = R.drawable.ic_poi_card_bank;
	public static final int CARD_GIFT_IMG = R.drawable.ic_poi_card_gift;
	public static final int CARD_CARD_IMG = R.drawable.ic_poi_card_card;
	public static final int CARD_FAVOUR_IMG = R.drawable.ic_poi_card_favour;
	public static final int CARD_COUPON_IMG = R.drawable.ic_poi_card_coupon;
	

	/**
	 * Starts from the bank image and switches on the code, so code 3 gives CARD_CARD_IMG. Code 0,
	 * 6 or any other unlisted code falls through every case and returns CARD_BANK_IMG, the same
	 * result as code 1, so a caller cannot tell an unknown code from a bank card by the result.
	 */
	public static int getCardImage(int card_id) {
		int resId = CARD_BANK_IMG;
		switch (card_id) {
		case CARD_BANK:
			resId = CARD_BANK_IMG;
			break;
		case CARD_GIFT:
			resId = CARD_GIFT_IMG;
			break;
		case CARD_CARD:
			resId = CARD_CARD_IMG;
			break;
		case CARD_FAVOUR:
			resId = CARD_FAVOUR_IMG;
			break;
		case CARD_COUPON:
			resId = CARD_COUPON_IMG;
			break;
		}
		return resId;
	}

	public int getAuth_flag() {
		return auth_flag;
	}

	public String getB_address() {
		return b_address;
	}

	public String getB_area() {
		return b_area;
	}

	public String getB_brand() {
		return b_brand;
	}

	public String getB_card_ids() {
		return b_card_ids;
	}

	public String getB_email() {
		return b_email;
	}

	public String getB_ewm() {
		return b_ewm;
	}

	public String getB_fax() {
		return b_fax;
	}

	public String getB_icon() {
		return b_icon;
	}

	public String getB_id() {
		return b_id;
	}

	public double getB_lat() {
		return b_lat;
	}

	public double getB_lon() {
		return b_lon;
	}

	public String getB_name() {
		return b_name;
	}

	public String getB_opentime() {
		return b_opentime;
	}

	public int getB_price() {
		return b_price;
	}

	public float getB_score() {
		return b_score;
	}

	public String getB_spid() {
		return b_spid;
	}

	public String getB_tel() {
		return b_tel;
	}

	public String getB_url() {
		return b_url;
	}

	public String getBizattribute() {
		return bizattribute;
	}

	public String getBizthumbnail() {
		return bizthumbnail;
	}

	public int getDistance() {
		return distance;
	}

	public void setAuth_flag(int auth_flag) {
		this.auth_flag = auth_flag;
	}

	public void setB_address(String b_address) {
		this.b_address = b_address;
	}

	public void setB_area(String b_area) {
		this.b_area = b_area;
	}

	public void setB_brand(String b_brand) {
		this.b_brand = b_brand;
	}

	public void setB_card_ids(String b_card_ids) {
		this.b_card_ids = b_card_ids;
	}

	public void setB_email(String b_email) {
		this.b_email = b_email;
	}

	public void setB_ewm(String b_ewm) {
		this.b_ewm = b_ewm;
	}

	public void setB_fax(String b_fax) {
		this.b_fax = b_fax;
	}

	public void setB_icon(String b_icon) {
		this.b_icon = b_icon;
	}

	public void setB_id(String b_id) {
		this.b_id = b_id;
	}

	public void setB_lat(double b_lat) {
		this.b_lat = b_lat;
	}

	public void setB_lon(double b_lon) {
		this.b_lon = b_lon;
	}

	public void setB_name(String b_name) {
		this.b_name = b_name;
	}

	public void setB_opentime(String b_opentime) {
		this.b_opentime = b_opentime;
	}

	public void setB_price(int b_price) {
		this.b_price = b_price;
	}

	public void setB_score(float b_score) {
		this.b_score = b_score;
	}

	/**
	 * Overload for int callers; the value widens to float, so 4 is stored as 4.0f and getB_score
	 * returns that.
	 */
	public void setB_score(int score) {
		this.b_score = score;
	}

	public void setB_spid(String b_spid) {
		this.b_spid = b_spid;
	}

	public void setB_tel(String b_tel) {
		this.b_tel = b_tel;
	}

	public void setB_url(String b_url) {
		this.b_url = b_url;
	}

	public void setBizattribute(String bizattribute) {
		this.bizattribute = bizattribute;
	}

	public void setBizthumbnail(String bizthumbnail) {
		this.bizthumbnail = bizthumbnail;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	@Override
	public String toString() {
		// Prints every field, with null text fields shown as null.
		return "BusinInfo [auth_flag=" + auth_flag + ", b_address="
				+ b_address + ", b_card_ids=" + b_card_ids + ", b_area="
				+ b_area + ", b_icon=" + b_icon + ", b_price=" + b_price
				+ ", b_score=" + b_score + ", b_brand=" + b_brand
				+ ", b_email=" + b_email + ", b_ewm=" + b_ewm + ", b_fax="
				+ b_fax + ", b_id=" + b_id + ", b_lat=" + b_lat + ", b_lon="
				+ b_lon + ", b_name=" + b_name + ", b_opentime=" + b_opentime
				+ ", b_spid=" + b_spid + ", b_tel=" + b_tel + ", b_url="
				+ b_url + ", distance=" + distance + ", bizattribute="
				+ bizattribute + ", bizthumbnail=" + bizthumbnail + "]";
	}
}
