/*
 * Parking search that adds a radius in metres, a sort order, a lot-type filter from
 * CBT_FLAG_PARKING_* and a price value. It is always tagged with the parking business code and
 * sent to the default business-search endpoint.
 */
package com.welnelio.carmanager.http.reqresp;

public class GetBusinRequestParking extends GetBusinRequest {

    /**
     * 单位是 米
     */
    public int distance;

    /**
     * 排序规则，见 ORDER_TYPE_*
     */
    public int order_type;

    /**
     * 停车场类型，0 全部 1 室外 2 地下/室内
     */
    public int cbt_flag;

    public int qiye_type;
    
    /**
     * 金额优先时的筛选金额
     */
    public float b_price = 1f;

    public GetBusinRequestParking(int nowpage, int pagesize, double lat,
            double lng, int distance, String citycode, int order_type,
            int cbt_flag, float b_price) {
        this.nowpage = nowpage;
        this.pagesize = pagesize;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.citycode = citycode;
        this.order_type = order_type;
        this.cbt_flag = cbt_flag;
        this.b_price = b_price;
        this.qiye_type = GetBusinRequest.QIYE_TYPE_PARKING;
    }

}
