/*
 * User-order request narrowed by an order_state field whose @Key name matches the field.
 */
package com.welnelio.carmanager.http.reqresp;

import com.google.api.client.util.Key;

public class GetUserProductState extends GetUserOrderRequest{

	@Key(value="order_state")
	public int order_state;
	public GetUserProductState(int nowpage,int pagesize,int order_state){
		super(nowpage, pagesize);
		this.order_state=order_state;
	}

}
