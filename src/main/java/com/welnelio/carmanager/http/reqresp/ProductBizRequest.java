/*
 * Query to a product-business endpoint whose reply is read as GetBusinResponse. The no-argument
 * constructor fixes the URL, while the other two take it from the caller, and one of them also
 * passes userno2 up to the parent.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.RequestParam;
import com.welnelio.carmanager.RequestUrl;
import com.welnelio.carmanager.http.UrlConfig;

public class ProductBizRequest extends BasalRequest<GetBusinResponse> {
	
	
	public ProductBizRequest(){
		super(GetBusinResponse.class, UrlConfig.getProductBusinUrl());
	}
	
	public ProductBizRequest(Class<GetBusinResponse> responseClass,
			RequestUrl requestUrl, String userno2) {
		super(responseClass, requestUrl, userno2);
	}

	public ProductBizRequest(Class<GetBusinResponse> responseClass,
			RequestUrl requestUrl) {
		super(responseClass, requestUrl);
	}
	
	@RequestParam(name = "pd_id")
	public int productId;
	
	@RequestParam(name = "lat")
	public double currentLat;
	
	@RequestParam(name = "lng")
	public double currentLot;
	
	@RequestParam(name = "pagesize")
	public int pageSize;
	
	@RequestParam(name = "nowpage")
	public int pageNo;

}
