/*
 * Holds the CarCityInfo list mapped from JSON "info" through @Key. toString prints that list, so
 * its output depends on CarCityInfo's own toString.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.CarCityInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetCarWzCityRespone extends BasalResponse {

    @Key("info")
    protected List<CarCityInfo> Info;

    public List<CarCityInfo>  getInfo() {
        return Info;
    }

    public void setInfo(List<CarCityInfo> info) {
        Info = info;
    }

    @Override
    public String toString() {
        return "GetCarWzCityRespone [Info=" + Info + "]";
    }
}
