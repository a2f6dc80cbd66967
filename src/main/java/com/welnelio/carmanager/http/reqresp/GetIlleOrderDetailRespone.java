/*
 * Wraps one GetIllOrderDetialInfo mapped from the JSON "info" key by @Key. The field is public, so
 * code can read or replace it directly as well as through getInfo and setInfo, and toString embeds
 * it.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.GetIllOrderDetialInfo;
import com.google.api.client.util.Key;

public class GetIlleOrderDetailRespone extends BasalResponse {

    @Key("info")
    public GetIllOrderDetialInfo illeDetialInfo;

    public GetIllOrderDetialInfo getInfo() {
        return illeDetialInfo;
    }

    public void setInfo(GetIllOrderDetialInfo info) {
        this.illeDetialInfo = info;
    }

    @Override
    public String toString() {
        return "GetIlleOrderDetailRespone[illeDetialInfo=" + illeDetialInfo
                + "]";
    }
}
