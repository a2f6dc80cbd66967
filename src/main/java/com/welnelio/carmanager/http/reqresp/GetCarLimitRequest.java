/*
 * Requests the car limit information for the city given by citycode, parsed into
 * GetCarLimitRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetCarLimitRequest extends BasalRequest<GetCarLimitRespone> {
    public String citycode;

    public GetCarLimitRequest(String citycode) {
        super(GetCarLimitRespone.class, UrlConfig.getCarLimit());
        this.citycode = citycode;
    }

}
