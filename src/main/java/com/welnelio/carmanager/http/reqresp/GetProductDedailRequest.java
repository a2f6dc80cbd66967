/*
 * Request with only pd_id, aimed at UrlConfig.getProductDetail() and parsed as GetProductResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetProductDedailRequest extends BasalRequest<GetProductResponse> {
	public int pd_id;
    public GetProductDedailRequest(int pd_id){
		super(GetProductResponse.class, UrlConfig.getProductDetail());
		this.pd_id = pd_id;

	}
	
}
