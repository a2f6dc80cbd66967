/*
 * Repair-shop search that adds a radius in metres and a sort order from ORDER_TYPE_*, fixes the
 * business code to car repairing, and uses the default business-search endpoint through the
 * implicit base constructor.
 */
package com.welnelio.carmanager.http.reqresp;

public class GetBusinRequestRepairing extends GetBusinRequest {

    /**
     * 单位是 米
     */
    public int distance;

    /**
     * 排序规则，见 ORDER_TYPE_*
     */
    public int order_type;

    public int qiye_type;

    
    public GetBusinRequestRepairing(int nowpage, int pagesize, double lat,
            double lng, int distance, String citycode, int order_type) {
        this.nowpage = nowpage;
        this.pagesize = pagesize;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.citycode = citycode;
        this.order_type = order_type;
        this.qiye_type = GetBusinRequest.QIYE_TYPE_CAR_REPAIRING;
    }

}
