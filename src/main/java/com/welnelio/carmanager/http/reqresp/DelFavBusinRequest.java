/*
 * Removes a favourite business by its string b_id and reads back a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class DelFavBusinRequest extends BasalRequest<BasalResponse> {
	public String b_id;

	public DelFavBusinRequest(String b_id) {
		super(BasalResponse.class, UrlConfig.getDelFavBusin());
		this.b_id = b_id;
	}

}
