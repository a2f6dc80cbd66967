/*
 * Extends the user-order request with order_state, order_type and order_sub_type filters; the
 * constructor passes paging up first and then sets the three.
 */
package com.welnelio.carmanager.http.reqresp;

public class GetUserOrderStateRequest extends GetUserOrderRequest {
	
	public int order_state;
	public int order_type;
	public int order_sub_type;
	  public GetUserOrderStateRequest(int nowpage, int pagesize,int order_state,int order_type,int order_sub_type){
			super(nowpage, pagesize);
			this.order_state = order_state;
			this.order_type  = order_type;
			this.order_sub_type = order_sub_type;
		}

}
