/*
 * Models the full detail record of one business: scalar b_* fields plus three nested lists and a
 * nested Comment score block, all bound by @Key JSON mapping where each field name is the key.
 * Extending LitePal's DataSupport also gives instances that library's database persistence methods
 * alongside the JSON mapping. Accessors read and write fields directly with no copying or
 * validation, so any list passed in or returned is shared with the caller. The favourite flag is
 * stored as an int and read both raw and as a boolean, and toString dumps every field, including
 * the nested objects.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class BusinDetailInfo extends DataSupport {

	@Key
	private int auth_flag;
	/**
	 * Declared as the concrete ArrayList, unlike info and suplist, so setSoulist accepts only an
	 * ArrayList and the parser must build that type for this key.
	 */
	@Key
	private ArrayList<BusinSoulist> soulist;
	/**
	 * Starts null and is assigned only by parsing or setInfo, so it stays null when a response
	 * omits info; check for null before iterating.
	 */
	@Key
	private List<Product> info;
	@Key
	private List<BusinSuplist> suplist;
	/**
	 * Nested score block, parsed into the static Comment class below; it stays null if the
	 * response carries no comment object.
	 */
	@Key
	private Comment comment;
	@Key
	private long addtime;
	@Key
	private String b_address;
	@Key
	private String b_area;
	@Key
	private String b_brand;
	@Key
	private String b_email;
	@Key
	private String b_ewm;
	@Key
	private String b_fax;
	@Key
	private String b_icon;
	@Key
	private String b_id;
	/**
	 * b_lat and b_lon are doubles that default to 0.0 when absent, so a zero pair cannot be told
	 * apart from a missing pair by value alone.
	 */
	@Key
	private double b_lat;
	@Key
	private double b_lon;
	@Key
	private String b_name;
	@Key
	private String b_opentime;
	@Key
	private String b_spid;
	@Key
	private String b_tel;
	@Key
	private String b_url;
	@Key
	private String b_bankname;
	@Key
	private String b_bankuser;
	@Key
	private String b_bankno;
	@Key
	private String b_comp_tel;
	@Key
	private String b_contact;
	@Key
	private int b_is_branch;
	@Key
	private int b_iswebbank;
	@Key
	private String b_service_remark;
	@Key
	private int b_service_type;
	@Key
	private int isFav; // 0为未收藏，1收藏
	@Key
	private String b_keyword;
	@Key
	private String b_license_no;
	@Key
	private String b_pinyin;
	@Key
	private String b_poi_type;
	@Key
	private int b_price;
	@Key
	private String b_qq;
	@Key
	private String b_remark;
	/**
	 * b_price and b_score are ints here, while BusinInfo in this package keeps b_score as a float,
	 * so the same key parses into different types in the two classes.
	 */
	@Key
	private int b_score;
	@Key
	private String b_service;
	@Key
	private String b_service_id;
	@Key
	private String b_service_type_ids;
	@Key
	private String b_service_type_str;
	@Key
	private int b_state;
	@Key
	private String b_telphone;
	@Key
	private int b_type;

	public long getAddtime() {
		return addtime;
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

	public String getB_bankname() {
		return b_bankname;
	}

	public String getB_bankno() {
		return b_bankno;
	}

	public String getB_bankuser() {
		return b_bankuser;
	}

	public String getB_brand() {
		return b_brand;
	}

	public String getB_comp_tel() {
		return b_comp_tel;
	}

	public String getB_contact() {
		return b_contact;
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

	public int getB_is_branch() {
		return b_is_branch;
	}

	public int getB_iswebbank() {
		return b_iswebbank;
	}

	public String getB_keyword() {
		return b_keyword;
	}

	public double getB_lat() {
		return b_lat;
	}

	public String getB_license_no() {
		return b_license_no;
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

	public String getB_pinyin() {
		return b_pinyin;
	}

	public String getB_poi_type() {
		return b_poi_type;
	}

	public int getB_price() {
		return b_price;
	}

	public String getB_qq() {
		return b_qq;
	}

	public String getB_remark() {
		return b_remark;
	}

	public int getB_score() {
		return b_score;
	}

	public String getB_service() {
		return b_service;
	}

	public String getB_service_id() {
		return b_service_id;
	}

	public String getB_service_remark() {
		return b_service_remark;
	}

	public int getB_service_type() {
		return b_service_type;
	}

	public String getB_service_type_ids() {
		return b_service_type_ids;
	}

	public String getB_service_type_str() {
		return b_service_type_str;
	}

	public String getB_spid() {
		return b_spid;
	}

	public int getB_state() {
		return b_state;
	}

	public String getB_tel() {
		return b_tel;
	}

	public String getB_telphone() {
		return b_telphone;
	}

	public int getB_type() {
		return b_type;
	}

	public String getB_url() {
		return b_url;
	}

	public Comment getComment() {
		return comment;
	}

	public List<Product> getInfo() {
		return info;
	}

	/**
	 * Returns the stored number unchanged, so callers see values other than 0 and 1 if the server
	 * sends them.
	 */
	public int getIsFav() {
		return isFav;
	}

	public ArrayList<BusinSoulist> getSoulist() {
		return soulist;
	}

	public List<BusinSuplist> getSuplist() {
		return suplist;
	}

	/**
	 * Only the value 1 counts as favourited: 0, a missing key (default 0), or any other number
	 * such as 2 all return false. Both this and getIsFav read the same field, so keep them
	 * consistent if the flag's encoding changes.
	 */
	public boolean isFav() {
		return isFav == 1;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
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

	public void setB_bankname(String b_bankname) {
		this.b_bankname = b_bankname;
	}

	public void setB_bankno(String b_bankno) {
		this.b_bankno = b_bankno;
	}

	public void setB_bankuser(String b_bankuser) {
		this.b_bankuser = b_bankuser;
	}

	public void setB_brand(String b_brand) {
		this.b_brand = b_brand;
	}

	public void setB_comp_tel(String b_comp_tel) {
		this.b_comp_tel = b_comp_tel;
	}

	public void setB_contact(String b_contact) {
		this.b_contact = b_contact;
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

	public void setB_is_branch(int b_is_branch) {
		this.b_is_branch = b_is_branch;
	}

	public void setB_iswebbank(int b_iswebbank) {
		this.b_iswebbank = b_iswebbank;
	}

	public void setB_keyword(String b_keyword) {
		this.b_keyword = b_keyword;
	}

	public void setB_lat(double b_lat) {
		this.b_lat = b_lat;
	}

	public void setB_license_no(String b_license_no) {
		this.b_license_no = b_license_no;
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

	public void setB_pinyin(String b_pinyin) {
		this.b_pinyin = b_pinyin;
	}

	public void setB_poi_type(String b_poi_type) {
		this.b_poi_type = b_poi_type;
	}

	public void setB_price(int b_price) {
		this.b_price = b_price;
	}

	public void setB_qq(String b_qq) {
		this.b_qq = b_qq;
	}

	public void setB_remark(String b_remark) {
		this.b_remark = b_remark;
	}

	public void setB_score(int b_score) {
		this.b_score = b_score;
	}

	public void setB_service(String b_service) {
		this.b_service = b_service;
	}

	public void setB_service_id(String b_service_id) {
		this.b_service_id = b_service_id;
	}

	public void setB_service_remark(String b_service_remark) {
		this.b_service_remark = b_service_remark;
	}

	public void setB_service_type(int b_service_type) {
		this.b_service_type = b_service_type;
	}

	public void setB_service_type_ids(String b_service_type_ids) {
		this.b_service_type_ids = b_service_type_ids;
	}

	public void setB_service_type_str(String b_service_type_str) {
		this.b_service_type_str = b_service_type_str;
	}

	public void setB_spid(String b_spid) {
		this.b_spid = b_spid;
	}

	public void setB_state(int b_state) {
		this.b_state = b_state;
	}

	public void setB_tel(String b_tel) {
		this.b_tel = b_tel;
	}

	public void setB_telphone(String b_telphone) {
		this.b_telphone = b_telphone;
	}

	public void setB_type(int b_type) {
		this.b_type = b_type;
	}

	public void setB_url(String b_url) {
		this.b_url = b_url;
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}

	public void setInfo(List<Product> info) {
		this.info = info;
	}

	/**
	 * Takes the raw int; passing 1 makes isFav() return true, and any other value makes it return
	 * false.
	 */
	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	public void setSoulist(ArrayList<BusinSoulist> soulist) {
		this.soulist = soulist;
	}

	public void setSuplist(List<BusinSuplist> suplist) {
		this.suplist = suplist;
	}

	@Override
	public String toString() {
		// Concatenates every field and calls toString on soulist, info, suplist and comment; a
		// null one prints as null, and list elements print through their own toString, so the
		// result can grow long when there are many entries.
		return "BusinDetailInfo [auth_flag=" + auth_flag + ", b_keyword="
				+ b_keyword + ", b_license_no=" + b_license_no + ", b_pinyin="
				+ b_pinyin + ", b_poi_type=" + b_poi_type + ", b_price="
				+ b_price + ", b_qq=" + b_qq + ", b_remark=" + b_remark
				+ ", b_score=" + b_score + ", b_service=" + b_service
				+ ", b_service_id=" + b_service_id + ", b_service_type_ids="
				+ b_service_type_ids + ", b_service_type_str="
				+ b_service_type_str + ", b_state=" + b_state
				+ ", b_telphone=" + b_telphone + ", b_type=" + b_type
				+ ", soulist=" + soulist + ", info=" + info + ", suplist="
				+ suplist + ", comment=" + comment + ", addtime=" + addtime
				+ ", b_address=" + b_address + ", b_area=" + b_area
				+ ", b_brand=" + b_brand + ", b_email=" + b_email + ", b_ewm="
				+ b_ewm + ", b_fax=" + b_fax + ", b_icon=" + b_icon + ", b_id="
				+ b_id + ", b_lat=" + b_lat + ", b_lon=" + b_lon + ", b_name="
				+ b_name + ", b_opentime=" + b_opentime + ", b_spid=" + b_spid
				+ ", b_tel=" + b_tel + ", b_url=" + b_url + ", b_bankname="
				+ b_bankname + ", b_bankuser=" + b_bankuser + ", b_bankno="
				+ b_bankno + ", b_comp_tel=" + b_comp_tel + ", b_contact="
				+ b_contact + ", b_is_branch=" + b_is_branch
				+ ", b_iswebbank=" + b_iswebbank + ", b_service_remark="
				+ b_service_remark + ", b_service_type=" + b_service_type
				+ ", isFav=" + isFav + "]";
	}

	/**
	 * Static, so it can be created on its own without an enclosing BusinDetailInfo, as reflective
	 * parsing of the nested comment object requires; each score is a float read from the key of
	 * the same name.
	 */
	public static final class Comment {

		/**
		 * Repeats a business key inside the comment block; nothing here checks that it matches the
		 * outer b_id.
		 */
		@Key
		private String b_id;
		@Key
		private float count_score;
		@Key
		private float faclit_score;
		@Key
		private float science_score;
		@Key
		private float service_score;

		public String getB_id() {
			return b_id;
		}

		public float getCount_score() {
			return count_score;
		}

		public float getFaclit_score() {
			return faclit_score;
		}

		public float getScience_score() {
			return science_score;
		}

		public float getservice_score() {
			return service_score;
		}

		public void setB_id(String b_id) {
			this.b_id = b_id;
		}

		public void setCount_score(float count_score) {
			this.count_score = count_score;
		}

		public void setFaclit_score(float faclit_score) {
			this.faclit_score = faclit_score;
		}

		public void setScience_score(float science_score) {
			this.science_score = science_score;
		}

		public void setservice_score(float service_score) {
			this.service_score = service_score;
		}

		@Override
		public String toString() {
			// Lists all five score fields; scores that were never set print as 0.0.
			return "Comment [b_id=" + b_id + ", count_score=" + count_score
					+ ", faclit_score=" + faclit_score + ", science_score="
					+ science_score + ", service_score=" + service_score + "]";
		}
	}

}
