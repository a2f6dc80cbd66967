/*
 * A request with no parameters to the VIP URL, whose reply is read as a plain BasalResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

/**
 * 获取首页vip
 *
 */
public class UpVipRequest extends BasalRequest<BasalResponse> {
    public UpVipRequest() {
        super(BasalResponse.class, UrlConfig.getupVip());
    }
}
