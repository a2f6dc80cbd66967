/*
 * Shared base for the business-listing search requests. It holds the paging, position and city
 * fields, plus the constant codes that subclasses copy into their own filter fields. The
 * no-argument constructor binds the request to GetBusinResponse and the UrlConfig.getGetBusin()
 * endpoint, so any subclass that names no super constructor goes there. The other two constructors
 * let a subclass choose its own URL.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.RequestUrl;
import com.welnelio.carmanager.http.UrlConfig;

public abstract class GetBusinRequest extends BasalRequest<GetBusinResponse> {

    /**
     * 排序规则 －距离优先
     */
    public static int ORDER_TYPE_DISTANCE = 1;

    /**
     * 排序规则 -评分优先
     */
    public static int ORDER_TYPE_SCORE = 2;
    
    /**
     * 排序规则 -加油站金额优先
     */
    public static final int ORDER_TYPE_PRICES = 3;

    /**
     * 加油站cbt_flag值，0 全部 1 中石油 2 中石化
     */
    public static final int CBT_FLAG_OILING_ALL = 0;
    public static final int CBT_FLAG_OILING_CNPC = 1;
    public static final int CBT_FLAG_OILING_SINOPEC = 2;

    /**
     * 停车场类型
     */
    public static final int CBT_FLAG_PARKING_ALL = 0;
    public static final int CBT_FLAG_PARKING_OUTDOORS = 1;
    public static final int CBT_FLAG_PARKING_UNDERGROUND = 2;
    
    /**
     * 维修行为100，停车行为111，加油行为110，洗车行为102
     */
    public final static int QIYE_TYPE_CAR_REPAIRING = 100;
    public final static int QIYE_TYPE_PARKING = 111;
    public final static int QIYE_TYPE_OILING = 110;
    public final static int QIYE_TYPE_CAR_WASH = 102;

    /**
     * nowpage 当前第几页
     */
    public int nowpage;

    /**
     * pagesize 每页返回条数
     */
    public int pagesize;

    public double lng;// 经度

    public double lat;// 纬度

    /**
     * 城市编码
     */
    public String citycode;

    /**
     * The car-wash, keyword, oiling, parking and repairing requests reach this constructor
     * implicitly, because none of them calls super explicitly.
     */
    public GetBusinRequest() {
        super(GetBusinResponse.class, UrlConfig.getGetBusin());
    }

    public GetBusinRequest(Class<GetBusinResponse> respclass, RequestUrl url) {
        super(respclass, url);
    }

    public GetBusinRequest(Class<GetBusinResponse> respclass, RequestUrl url,
            String prefUrl) {
        super(respclass, url, prefUrl);
    }
}
