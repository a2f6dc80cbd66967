/*
 * Asks UrlConfig.getFavProd() for one page of favourite products using nowpage and pagesize,
 * parsed into GetFavProductReponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetFavProductRequest extends BasalRequest<GetFavProductReponse> {

    public int nowpage;

    public int pagesize;

    public GetFavProductRequest(int nowpage, int pagesize) {
        super(GetFavProductReponse.class, UrlConfig.getFavProd());
        this.nowpage = nowpage;
        this.pagesize = pagesize;
    }

}
