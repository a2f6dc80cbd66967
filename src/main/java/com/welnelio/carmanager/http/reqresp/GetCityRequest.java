/*
 * Fetches the city list for the given provid from UrlConfig.getCity(), parsed into GetCityRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetCityRequest extends BasalRequest<GetCityRespone> {
    public String provid;

    public GetCityRequest(String provid) {
        super(GetCityRespone.class, UrlConfig.getCity());
		this.provid=provid;
    }
}
