/*
 * Request for UrlConfig.getSubmitOrder(), parsed as GoodsListResponse; the constructor sets
 * nothing, so callers fill the public fields before use.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.google.api.client.util.Key;

import java.util.ArrayList;

public class GoodsListRequset extends BasalRequest<GoodsListResponse> {
	
	@Key
	public int pd_id;//商品id

	public String b_id;//商家id

	public float order_total_price;//商品总价

	public float order_coupon_price;//商品优惠

	public float order_price;//商品实付价格

	public int pd_amount;//商品数量

	public String order_name;//商品名称
	
	public ArrayList<TicketInfo> tickets;//优惠券列表


	public String order_username;//用户名称
	
	public String order_userno;	

	public GoodsListRequset(){
		super(GoodsListResponse.class, UrlConfig.getSubmitOrder());
	}
	
}
