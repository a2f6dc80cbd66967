/*
 * The no-argument constructor only fixes the getUpOrder endpoint and leaves every field for the
 * caller to set. other_price is a boxed Float, so unlike the primitive prices it stays null rather
 * than 0 if it is never set.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.OrderUpService;
import com.welnelio.carmanager.http.model.OrderUpTickets;

import java.util.List;

/**
 * 产品下单
 *
 */
public class UpOrderRequest extends BasalRequest<UpOrderResponse> {

	public String b_id;
	public List<OrderUpService> detail;
	public float vip_price;
	public float newprice;
	public List<OrderUpTickets> tickets;
	public long yy_time;
	public String order_user;
	public String order_tel;
	public Float other_price;

	public UpOrderRequest() {
		super(UpOrderResponse.class, UrlConfig.getUpOrder());

	}
}
