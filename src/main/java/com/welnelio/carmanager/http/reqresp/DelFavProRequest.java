/*
 * Removes a favourite product by the integer pd_id through the cancel-favourite-product URL.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class DelFavProRequest extends BasalRequest<BasalResponse> {
	public int pd_id;

	public DelFavProRequest(int pd_id) {
		super(BasalResponse.class, UrlConfig.getCancelFavProd());
		this.pd_id = pd_id;
	}

}
