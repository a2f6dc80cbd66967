/*
 * Parsed reply of the business searches. The JSON "info" array is mapped into a BusinInfo list
 * through @Key, and the getter hands back that same list, which is null until it is parsed or set.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.BusinInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetBusinResponse extends BasalResponse {
    @Key("info")
    private List<BusinInfo> mBusinInfoList;

    public List<BusinInfo> getBusinInfos(){
        return mBusinInfoList;
    }

    public void setBusinInfoList(List<BusinInfo> list) {
        mBusinInfoList = list;
    }

    @Override
    public String toString() {
        return "GetBusinResponse [mBusinInfoList=" + mBusinInfoList + "]";
    }


}
