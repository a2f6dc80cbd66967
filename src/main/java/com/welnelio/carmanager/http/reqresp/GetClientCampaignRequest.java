/*
 * Asks the UrlConfig.getclientAct() endpoint for the campaigns of the given citycode; the
 * setParser override just forwards to the base class.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetClientCampaignRequest extends BasalRequest<GetClientCampaignResponse> {

	public String citycode;
	
	public GetClientCampaignRequest(String citycode) {
		super(GetClientCampaignResponse.class, UrlConfig.getclientAct());
		this.citycode=citycode;
	}

	@Override
	public void setParser(boolean parser) {
		super.setParser(parser);
	}
	
}
