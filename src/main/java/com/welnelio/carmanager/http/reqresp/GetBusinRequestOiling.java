/*
 * Fuel-station search that sends a radius in metres, a sort order, a brand filter and the fixed
 * oiling business code, along with the inherited paging, position and city fields, all to the
 * default business-search endpoint.
 */
package com.welnelio.carmanager.http.reqresp;

public class GetBusinRequestOiling extends GetBusinRequest {

    /**
     * 单位是 米
     */
    public int distance;

    /**
     * 排序规则，见 ORDER_TYPE_*
     */
    public int order_type;

    /**
     * 加油站品牌筛选，见 CBT_FLAG_OILING_*
     */
    public int cbt_flag;

    public int qiye_type;
    
    /**
     * Takes latitude before longitude, which is the reverse of the field order declared in the
     * base class.
     */
    public GetBusinRequestOiling(int nowpage, int pagesize, double lat,
            double lng, int distance, String citycode, int order_type,
            int cbt_flag) {
        this.nowpage = nowpage;
        this.pagesize = pagesize;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.citycode = citycode;
        this.order_type = order_type;
        this.cbt_flag = cbt_flag;
        this.qiye_type = GetBusinRequest.QIYE_TYPE_OILING;
    }

}
