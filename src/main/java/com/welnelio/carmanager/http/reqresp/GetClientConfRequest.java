/*
 * Sends the current version string as nowVersion to UrlConfig.getClientConf() and expects a
 * GetClientConfResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetClientConfRequest extends BasalRequest<GetClientConfResponse> {
	public String nowVersion;
	public GetClientConfRequest(String nowVersion) {
		super(GetClientConfResponse.class, UrlConfig.getClientConf());
		this.nowVersion=nowVersion;
	}

}
