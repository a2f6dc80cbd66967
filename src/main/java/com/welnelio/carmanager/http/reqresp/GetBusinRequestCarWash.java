/*
 * Car-wash business search that adds a radius in metres and a sort order to the inherited fields;
 * it calls no super constructor, so it uses the default business-search endpoint.
 */
package com.welnelio.carmanager.http.reqresp;

public class GetBusinRequestCarWash extends GetBusinRequest {

    /**
     * 单位是 米
     */
    public int distance;

    public int qiye_type;

    /**
     * 排序规则，见 ORDER_TYPE_*
     */
    public int order_type;
    

    public GetBusinRequestCarWash(int nowpage, int pagesize, double lat, double lng, int distance,
            String citycode, int order_type) {
        this.nowpage = nowpage;
        this.pagesize = pagesize;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.citycode = citycode;
        // Fixed to the car-wash code, so callers cannot choose the business type.
        this.qiye_type = GetBusinRequest.QIYE_TYPE_CAR_WASH;
        this.order_type = order_type;
    }

}
