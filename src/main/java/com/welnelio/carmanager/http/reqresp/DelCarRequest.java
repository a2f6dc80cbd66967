/*
 * Deletes one saved car, identified by the integer uc_id; the reply is a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class DelCarRequest extends BasalRequest<BasalResponse> {
	public int uc_id;

	public DelCarRequest(int uc_id) {
		super(BasalResponse.class, UrlConfig.getDelCar());
		this.uc_id = uc_id;
	}
}
