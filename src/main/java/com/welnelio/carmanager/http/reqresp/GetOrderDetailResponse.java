/*
 * Response holding an OrderDetail read from the info key; the field is public, so it can also be
 * reached without the accessors.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.OrderDetail;
import com.google.api.client.util.Key;

public class GetOrderDetailResponse  extends BasalResponse{
	@Key("info")
	public OrderDetail mOrderDetail;
	
	public OrderDetail getOrderDetail(){
		return mOrderDetail;
	}
	public void setOrderDetail(OrderDetail info){
		mOrderDetail = info;
	}
}
