/*
 * Holds the insurance phone entries as an InsTelInfo list mapped from the JSON "info" array by
 * @Key, exposed by reference through getTellist and setTellist.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.InsTelInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetInsTelphoneResponse extends BasalResponse{
    
    /**
     *保险电话号码返回
     */
    @Key("info")
    private List<InsTelInfo> tellist;

    public List<InsTelInfo> getTellist() {
        return tellist;
    }

    public void setTellist(List<InsTelInfo> tellist) {
        this.tellist = tellist;
    }
    


   
}
