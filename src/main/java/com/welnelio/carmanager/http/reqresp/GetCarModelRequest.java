/*
 * Fetches the car models for the given seriesid from the UrlConfig.getCarModel() endpoint into
 * GetCarModelRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetCarModelRequest extends BasalRequest<GetCarModelRespone> {
    public int seriesid;

    public GetCarModelRequest(int seriesid) {
        super(GetCarModelRespone.class, UrlConfig.getCarModel());
        this.seriesid = seriesid;
    }

}
