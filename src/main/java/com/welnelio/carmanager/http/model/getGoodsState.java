/*
 * Holds an order's state as parsed from JSON, with each field bound by @Key to the JSON key of the
 * same name. The fields mix primitive and boxed types: an int field reads 0 when its key is
 * absent, while the Long time fields and Float price fields stay null, so callers that unbox them
 * must check for null first. Beyond plain accessors there is no logic and no toString override.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

public class getGoodsState {
	@Key
	private String order_id;

	@Key
	private String userno;

	@Key
	private String order_name;

	@Key
	private int order_type;

	@Key
	private int order_sub_type;

	/**
	 * Boxed Long: assigning getOrder_time() to a long throws NullPointerException when the key was
	 * absent, and the same holds for the other time fields.
	 */
	@Key
	private Long order_time;

	@Key
	private int user_type;

	@Key
	private Long order_pay_time;

	@Key
	private Long order_complete_time;

	@Key
	private Long order_accept_time;

	@Key
	private Long order_cancel_time;

	/**
	 * The prices are boxed Floats, so the same unboxing rule applies, and each holds the nearest
	 * binary float rather than an exact decimal amount.
	 */
	@Key
	private Float order_coupon_price;

	@Key
	private Float order_price;

	@Key
	private Float order_total_price;

	@Key
	private String order_ewm;

	/**
	 * order_state is a String here, while ViolationsOrderStateInfo holds its order_state as an
	 * int, so the two cannot be compared directly.
	 */
	@Key
	private String order_state;

	/**
	 * order_score is a primitive int, so it reads 0 both when the server sends 0 and when the key
	 * is absent.
	 */
	@Key
	private int order_score;

	@Key
	private String order_username;

	/**
	 * userno and order_userno are separate keys with separate fields, and nothing here ties one to
	 * the other.
	 */
	@Key
	private String order_userno;

	public Long getOrder_accept_time() {
		return order_accept_time;
	}

	public Long getOrder_cancel_time() {
		return order_cancel_time;
	}

	public Long getOrder_complete_time() {
		return order_complete_time;
	}

	public Float getOrder_coupon_price() {
		return order_coupon_price;
	}

	public String getOrder_ewm() {
		return order_ewm;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_name() {
		return order_name;
	}

	public Long getOrder_pay_time() {
		return order_pay_time;
	}

	public Float getOrder_price() {
		return order_price;
	}

	public int getOrder_score() {
		return order_score;
	}

	public String getOrder_state() {
		return order_state;
	}

	public int getOrder_sub_type() {
		return order_sub_type;
	}

	public Long getOrder_time() {
		return order_time;
	}

	public Float getOrder_total_price() {
		return order_total_price;
	}

	public int getOrder_type() {
		return order_type;
	}

	public String getOrder_username() {
		return order_username;
	}

	public String getOrder_userno() {
		return order_userno;
	}

	public int getUser_type() {
		return user_type;
	}

	public String getUserno() {
		return userno;
	}

	public void setOrder_accept_time(Long order_accept_time) {
		this.order_accept_time = order_accept_time;
	}

	public void setOrder_cancel_time(Long order_cancel_time) {
		this.order_cancel_time = order_cancel_time;
	}

	public void setOrder_complete_time(Long order_complete_time) {
		this.order_complete_time = order_complete_time;
	}

	public void setOrder_coupon_price(Float order_coupon_price) {
		this.order_coupon_price = order_coupon_price;
	}

	public void setOrder_ewm(String order_ewm) {
		this.order_ewm = order_ewm;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}

	public void setOrder_pay_time(Long order_pay_time) {
		this.order_pay_time = order_pay_time;
	}

	public void setOrder_price(Float order_price) {
		this.order_price = order_price;
	}

	public void setOrder_score(int order_score) {
		this.order_score = order_score;
	}

	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}

	public void setOrder_sub_type(int order_sub_type) {
		this.order_sub_type = order_sub_type;
	}

	public void setOrder_time(Long order_time) {
		this.order_time = order_time;
	}

	public void setOrder_total_price(Float order_total_price) {
		this.order_total_price = order_total_price;
	}

	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}

	public void setOrder_username(String order_username) {
		this.order_username = order_username;
	}

	public void setOrder_userno(String order_userno) {
		this.order_userno = order_userno;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

}
