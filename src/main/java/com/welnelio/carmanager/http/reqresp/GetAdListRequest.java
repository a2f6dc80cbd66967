/*
 * Asks the ad-list URL for ads, storing the constructor argument as pagesize; the reply is parsed
 * as GetAdListResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetAdListRequest extends BasalRequest<GetAdListResponse> {

	public int pagesize;

	public GetAdListRequest(int page_no) {
		super(GetAdListResponse.class, UrlConfig.getAdList());
		this.pagesize = page_no;
	}

}
