/*
 * Deletes one ticket by its string t_id at the delete-ticket URL and expects a BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class DelCouponlistRequest extends BasalRequest<BasalResponse> {
	public String t_id;

	public DelCouponlistRequest(String t_id) {
		super(BasalResponse.class, UrlConfig.getDelTicket());
		this.t_id = t_id;
	}

}
