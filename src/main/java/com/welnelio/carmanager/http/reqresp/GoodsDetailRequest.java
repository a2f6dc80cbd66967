/*
 * Request for UrlConfig.getGoodsState() keyed by order_id, parsed as GoodsDetailResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GoodsDetailRequest extends BasalRequest<GoodsDetailResponse>{
		public String order_id;
	public GoodsDetailRequest(String order_id){
		super(GoodsDetailResponse.class, UrlConfig.getGoodsState());
		this.order_id =order_id;
	}
}
