/*
 * Asks UrlConfig.getGetFavBusin() for one page of favourite businesses, given nowpage and
 * pagesize, parsed into GetFavBusinReponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetFavBusinRequest extends BasalRequest<GetFavBusinReponse> {

    public int nowpage;

    public int pagesize;

    public GetFavBusinRequest(int nowpage, int pagesize) {
        super(GetFavBusinReponse.class, UrlConfig.getGetFavBusin());
        this.nowpage = nowpage;
        this.pagesize = pagesize;
    }

}
