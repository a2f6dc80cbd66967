/*
 * Removes the push binding; its only own field, cli_type, is fixed to "android", and the reply is
 * a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class CancelPushBindRequest extends BasalRequest<BasalResponse> {
	public String cli_type ="android";

	public CancelPushBindRequest() {
		super(BasalResponse.class, UrlConfig.getCancelPushbind());
	}

}
