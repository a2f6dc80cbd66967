/*
 * Business search limited to one coupon. The constructor fills the inherited paging, position and
 * city fields, adds t_no, and targets UrlConfig.getGetBusinByCoupon() instead of the default
 * endpoint.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetBusinRequestByCoupon extends GetBusinRequest {

    public String t_no;

    public GetBusinRequestByCoupon(int nowpage, int pagesize, double lat,
            double lng, String citycode, String t_no) {
        super(GetBusinResponse.class, UrlConfig.getGetBusinByCoupon());
        this.nowpage = nowpage;
        this.pagesize = pagesize;
        this.lat = lat;
        this.lng = lng;
        this.citycode = citycode;
        this.t_no = t_no;
    }
}
