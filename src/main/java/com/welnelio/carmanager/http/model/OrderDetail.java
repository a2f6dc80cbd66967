/*
 * Holds the full detail of one order as parsed from JSON by the Google HTTP client. Each @Key
 * names its JSON key explicitly, so Java names such as isticket or orderyutime differ from the
 * keys that fill them. Nested data under tickets, busin, details and order_others is parsed into
 * TicketInfo, BusinInfo, BusinSoulist and Product. Times and prices are boxed Long and Float so an
 * absent key stays null, while int fields fall back to 0. Only getOrderpaytime turns null into 0;
 * the other getters return null as they find it.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.util.List;

public class OrderDetail {

	@Key("b_id")
	private String b_id;
	/**
	 * isticket is filled from the key order_user_tickey, so that key string must stay spelled as
	 * it is.
	 */
	@Key("order_user_tickey")
	private int isticket;
	/**
	 * tickets and businlist are null when their keys are missing, so callers must check before
	 * iterating.
	 */
	@Key("tickets")
	private List<TicketInfo> tickets;
	/**
	 * OrderCommentStatus is filled from order_rev; its setter assigns it without this because the
	 * parameter name starts in lowercase.
	 */
	@Key("order_rev")
	private int OrderCommentStatus;
	@Key("busin")
	private BusinInfo businInfo;
	@Key("details")
	private List<BusinSoulist> businlist;
	@Key("order_address")
	private String order_address;
	/**
	 * The Long time fields are null until the server sends them. Unboxing one of them, other than
	 * through getOrderpaytime, into a long throws NullPointerException.
	 */
	@Key("order_accept_time")
	private Long orderaccepttime;
	@Key("order_cancel_time")
	private Long ordercanceltime;
	@Key("order_completed_time")
	private Long ordercompleted;
	/**
	 * The Float price fields are null, not 0.0, when absent, so arithmetic on them must handle
	 * null first.
	 */
	@Key("order_coupon_price")
	private Float ordercouponprice;
	@Key("order_icon")
	private String ordericon;

	@Key("order_id")
	private String orderid;

	@Key("order_invoice")
	private int orderinvoice;

	@Key("order_name")
	private String ordername;

	@Key("order_other_price")
	private Float orderotherprice;

	/**
	 * 订单支付时间
	 */
	@Key("order_pay_time")
	private Long orderpaytime;

	@Key("order_price")
	private Float orderprice;

	/**
	 * orderscore, orderstate, ordersubtype, ordertype, orderinvoice, isticket, OrderCommentStatus
	 * and usertype are primitive ints, so a missing key reads as 0.
	 */
	@Key("order_score")
	private int orderscore;
	
	/**
	 * 服务时间
	 */
	@Key("order_service_time")
	private Long orderservicetime;

	@Key("order_state")
	private int orderstate;

	@Key("order_state_note")
	private String orderstatenote;
	
	/**
	 * 订单状态
	 */
	@Key("order_state_str")
	private String orderstatestr;

	@Key("order_sub_type")
	private int ordersubtype;
	
	@Key("order_time")
	private Long ordertime;
	
	/**
	 * 订单总价
	 */
	@Key("order_total_price")
	private Float ordertotalprice;
	@Key("order_type")
	private int ordertype;

	@Key("order_username")
	private String orderusername;

	@Key("order_userno")
	private String orderuserno;
	
	/**
	 * 预约时间
	 */
	@Key("order_yuyue_time")
	private Long orderyutime;

	/**
	 * The JSON object under order_others is parsed into a Product.
	 */
	@Key("order_others")
	private Product product;

	@Key("userno")
	private String userno;

	@Key("user_type")
	private int usertype;

	@Key("verify_code")
	private String verifycode;
	/**
	 * orderQRcode holds the order_ewm value as a plain String; nothing here decodes it.
	 */
	@Key("order_ewm")
	private String orderQRcode;

	public String getB_id() {
		return b_id;
	}

	public BusinInfo getBusinInfo() {
		return businInfo;
	}

	public List<BusinSoulist> getBusinlist() {
		return businlist;
	}

	public int getIsticket() {
		return isticket;
	}

	public int getOrderCommentStatus() {
		return OrderCommentStatus;
	}

	public String getOrderQRcode() {
		return orderQRcode;
	}

	public String getOrder_address() {
		return order_address;
	}

	public Long getOrderaccepttime() {
		return orderaccepttime;
	}

	public Long getOrdercanceltime() {
		return ordercanceltime;
	}

	public Long getOrdercompleted() {
		return ordercompleted;
	}

	public Float getOrdercouponprice() {
		return ordercouponprice;
	}

	public String getOrdericon() {
		return ordericon;
	}

	public String getOrderid() {
		return orderid;
	}

	public int getOrderinvoice() {
		return orderinvoice;
	}

	public String getOrdername() {
		return ordername;
	}

	public Float getOrderotherprice() {
		return orderotherprice;
	}

	/**
	 * Returns a primitive long, so a null orderpaytime is returned as 0.
	 */
	public long getOrderpaytime() {
		// Example: with order_pay_time absent the field is null and this returns 0L; with 1234 it
		// unboxes and returns 1234.
		return orderpaytime == null ? 0L : orderpaytime;
	}

	public Float getOrderprice() {
		return orderprice;
	}

	public int getOrderscore() {
		return orderscore;
	}

	public Long getOrderservicetime() {
		return orderservicetime;
	}

	public int getOrderstate() {
		return orderstate;
	}

	public String getOrderstatenote() {
		return orderstatenote;
	}

	public String getOrderstatestr() {
		return orderstatestr;
	}

	public int getOrdersubtype() {
		return ordersubtype;
	}

	public Long getOrdertime() {
		return ordertime;
	}

	public Float getOrdertotalprice() {
		return ordertotalprice;
	}

	public int getOrdertype() {
		return ordertype;
	}

	public String getOrderusername() {
		return orderusername;
	}

	public String getOrderuserno() {
		return orderuserno;
	}

	public Long getOrderyutime() {
		return orderyutime;
	}

	public Product getProduct() {
		return product;
	}

	/**
	 * Returns the stored list itself, so a caller that modifies it changes this order's data.
	 */
	public List<TicketInfo> getTickets() {
		return tickets;
	}

	public String getUserno() {
		return userno;
	}

	public int getUsertype() {
		return usertype;
	}

	public String getVerifycode() {
		return verifycode;
	}

	public void setB_id(String b_id) {
		this.b_id = b_id;
	}

	public void setBusinInfo(BusinInfo businInfo) {
		this.businInfo = businInfo;
	}

	/**
	 * The list reference is stored as passed, so later changes to the caller's list show through
	 * getBusinlist.
	 */
	public void setBusinlist(List<BusinSoulist> businlist) {
		this.businlist = businlist;
	}

	public void setIsticket(int isticket) {
		this.isticket = isticket;
	}

	public void setOrderCommentStatus(int orderCommentStatus) {
		OrderCommentStatus = orderCommentStatus;
	}

	public void setOrderQRcode(String orderQRcode) {
		this.orderQRcode = orderQRcode;
	}

	public void setOrder_address(String order_address) {
		this.order_address = order_address;
	}

	public void setOrderaccepttime(Long orderaccepttime) {
		this.orderaccepttime = orderaccepttime;
	}

	public void setOrdercanceltime(Long ordercanceltime) {
		this.ordercanceltime = ordercanceltime;
	}

	public void setOrdercompleted(Long ordercompleted) {
		this.ordercompleted = ordercompleted;
	}

	public void setOrdercouponprice(Float ordercouponprice) {
		this.ordercouponprice = ordercouponprice;
	}

	public void setOrdericon(String ordericon) {
		this.ordericon = ordericon;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setOrderinvoice(int orderinvoice) {
		this.orderinvoice = orderinvoice;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	public void setOrderotherprice(Float orderotherprice) {
		this.orderotherprice = orderotherprice;
	}

	/**
	 * A call with an int or long literal picks this overload, because Java prefers widening to
	 * boxing. The value is boxed on assignment, so the field is not null afterwards.
	 */
	public void setOrderpaytime(long orderpaytime) {
		this.orderpaytime = orderpaytime;
	}

	/**
	 * setOrderpaytime(null) resolves here, since null cannot become a primitive long. The stored
	 * null is then reported as 0 by getOrderpaytime.
	 */
	public void setOrderpaytime(Long orderpaytime) {
		this.orderpaytime = orderpaytime;
	}

	public void setOrderprice(Float orderprice) {
		this.orderprice = orderprice;
	}

	public void setOrderscore(int orderscore) {
		this.orderscore = orderscore;
	}

	public void setOrderservicetime(Long orderservicetime) {
		this.orderservicetime = orderservicetime;
	}

	public void setOrderstate(int orderstate) {
		this.orderstate = orderstate;
	}

	public void setOrderstatenote(String orderstatenote) {
		this.orderstatenote = orderstatenote;
	}

	public void setOrderstatestr(String orderstatestr) {
		this.orderstatestr = orderstatestr;
	}

	public void setOrdersubtype(int ordersubtype) {
		this.ordersubtype = ordersubtype;
	}

	public void setOrdertime(Long ordertime) {
		this.ordertime = ordertime;
	}

	public void setOrdertotalprice(Float ordertotalprice) {
		this.ordertotalprice = ordertotalprice;
	}

	public void setOrdertype(int ordertype) {
		this.ordertype = ordertype;
	}

	public void setOrderusername(String orderusername) {
		this.orderusername = orderusername;
	}

	public void setOrderuserno(String orderuserno) {
		this.orderuserno = orderuserno;
	}

	public void setOrderyutime(Long orderyutime) {
		this.orderyutime = orderyutime;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public void setTickets(List<TicketInfo> tickets) {
		this.tickets = tickets;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}

	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}
}
