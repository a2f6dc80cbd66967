/*
 * Lists a business's products by b_id, which is an int here, while GetBusinDetailRequest sends
 * b_id as a string.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetBusinProRequest extends BasalRequest<GetBusinProResponse> {
	public int b_id;

	public GetBusinProRequest(int b_id) {
		super(GetBusinProResponse.class, UrlConfig.getGetBusinPro());
		this.b_id = b_id;
	}

}
