/*
 * Request that carries one id to an endpoint the caller chooses, and reads the reply as a plain
 * BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.RequestUrl;

public class HandlePushMessageRequest extends BasalRequest<BasalResponse> {

	public HandlePushMessageRequest( RequestUrl url, String id) {
		super(BasalResponse.class, url);
		this.id = id;
	}
	
	public String id;

}
