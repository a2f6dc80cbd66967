/*
 * Request to UrlConfig's home-info URL, decoded as BasalResponse. The constructor fixes both and
 * leaves the public type and request at 0 and null.
 */
package com.welnelio.carmanager.http.model;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.reqresp.BasalRequest;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

public class HomePageItemRequest extends BasalRequest<BasalResponse>{
    public int type;//类型
    public BasalRequest<?> request;
    public HomePageItemRequest(){
    	super(BasalResponse.class, UrlConfig.getHomeinfo());
    }
}
