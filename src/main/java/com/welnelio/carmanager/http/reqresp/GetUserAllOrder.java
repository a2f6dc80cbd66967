/*
 * Extends the user-order request, keeping its URL, paging and reply type, and adds an order_type
 * field mapped by @Key.
 */
package com.welnelio.carmanager.http.reqresp;

import com.google.api.client.util.Key;

public class GetUserAllOrder extends GetUserOrderRequest {
	@Key(value="order_type")
	public int	order_type;
	
	public GetUserAllOrder(int nowpage, int pagesize  , int order_type){
		super(nowpage, pagesize);
		this.order_type = order_type;
	}
}
