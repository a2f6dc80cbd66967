/*
 * Declares how a holder stores a GetBusinRequest, records string parameters by key, and hands the
 * request back.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.reqresp.GetBusinRequest;

public interface BusinRequestHandler {
	public void setRequest(GetBusinRequest request);

	public void saveParam(String key, String value);

	public GetBusinRequest getRequest();
}
