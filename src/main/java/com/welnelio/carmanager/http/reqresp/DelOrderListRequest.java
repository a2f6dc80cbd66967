/*
 * Deletes one order by order_id at the delete-order URL; only the common result fields come back.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class DelOrderListRequest extends BasalRequest<BasalResponse> {
	public String order_id;

	public DelOrderListRequest(String order_id) {
		super(BasalResponse.class, UrlConfig.getDelOrder());
		this.order_id = order_id;
	}

}
