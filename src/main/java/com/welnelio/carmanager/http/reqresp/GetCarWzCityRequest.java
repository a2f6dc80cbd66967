/*
 * Sends carno and citycode to the UrlConfig.getGetCarWzCity() endpoint and expects a
 * GetCarWzCityRespone holding a list of CarCityInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetCarWzCityRequest extends BasalRequest<GetCarWzCityRespone> {

    public String carno;
    public String citycode;

    public GetCarWzCityRequest(String carno, String citycode) {
        super(GetCarWzCityRespone.class, UrlConfig.getGetCarWzCity());
        this.carno = carno;
        this.citycode = citycode;
    }

}
