/*
 * Request for UrlConfig.getProductDetail() carrying pd_id plus lat and lng; unlike
 * GetProductDedailRequest on the same URL, it is parsed as GetProductDetailResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetProductDetailRequest extends BasalRequest<GetProductDetailResponse>{
    
	public int pd_id;
	public double lat;
	public double lng;
	
	public GetProductDetailRequest(int pd_id, double lat, double lng){
		super(GetProductDetailResponse.class, UrlConfig.getProductDetail());
		this.pd_id = pd_id;
		this.lat = lat;
		this.lng = lng;
	}
	
}
