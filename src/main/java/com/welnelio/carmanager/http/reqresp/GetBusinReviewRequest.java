/*
 * Asks for one page of reviews of the business identified by b_id, sent to the
 * UrlConfig.getBusinReview() endpoint and parsed into GetBusinReviewResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetBusinReviewRequest extends BasalRequest<GetBusinReviewResponse>{

    public String b_id;
    public int nowpage;
    public int pagesize;

    public GetBusinReviewRequest(String b_id, int nowpage, int pagesize) {
        super(GetBusinReviewResponse.class, UrlConfig.getBusinReview());
        this.b_id = b_id;
        this.nowpage = nowpage;
        this.pagesize = pagesize;
    }
}
