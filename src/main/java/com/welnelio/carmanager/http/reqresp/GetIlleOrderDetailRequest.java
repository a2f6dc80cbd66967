/*
 * Fetches one order detail for the given order_id and userno from UrlConfig.getIlleOrderDetail(),
 * into a GetIlleOrderDetailRespone that wraps a single GetIllOrderDetialInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetIlleOrderDetailRequest extends
        BasalRequest<GetIlleOrderDetailRespone> {

    public int nowpage;
    public String userno;
    public int pagesize;
    public String order_id;

    public GetIlleOrderDetailRequest(String order_id, String userno) {
        super(GetIlleOrderDetailRespone.class, UrlConfig.getIlleOrderDetail());
        this.nowpage = nowpage;
        this.userno = userno;
        this.pagesize = pagesize;
        this.order_id = order_id;
    }
}
