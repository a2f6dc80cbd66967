/*
 * Paged request for UrlConfig.getGetUserOrder(), parsed as GetUserOrderResponse, and the base of
 * GetUserAllOrder, GetUserOrderStateRequest and GetUserProductState.
 */
package com.welnelio.carmanager.http.reqresp;

import android.util.Log;

import com.welnelio.carmanager.http.UrlConfig;

public class GetUserOrderRequest extends BasalRequest<GetUserOrderResponse> {
	public int nowpage;
	public int pagesize;

	public GetUserOrderRequest(int nowpage, int pagesize) {
		super(GetUserOrderResponse.class, UrlConfig.getGetUserOrder());
		// Logs the URL on every construction, subclasses included.
		Log.e("========",UrlConfig.getGetUserOrder()+"++++++++++++++++++++++++++++");
		this.nowpage = nowpage;
		this.pagesize = pagesize;
	}

	/**
	 * Only delegates to BasalRequest.
	 */
	@Override
	public void setParser(boolean isDebug) {
		super.setParser(isDebug);
	}
}
