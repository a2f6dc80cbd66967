/*
 * Pairs a numeric type with a nested request, built for a response class and endpoint that the
 * caller supplies.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.RequestUrl;

public class HomePageItemRequest extends BasalRequest<BasalResponse> {
	
	public HomePageItemRequest(Class< BasalResponse> responseClass,RequestUrl requestUrl) {
		super(responseClass,requestUrl);
	}	
	
	public int type;
	public BasalRequest<BasalResponse> request;
}
