/*
 * Request for UrlConfig.getGetOrderDetail() identified only by order_id; its reply is parsed as
 * GetOrderDetailResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetOrderDetailRequest extends BasalRequest<GetOrderDetailResponse>{
	
	public String order_id;
	
	public GetOrderDetailRequest(String order_id){
		super(GetOrderDetailResponse.class,UrlConfig.getGetOrderDetail());
		this.order_id = order_id;
	}
}
