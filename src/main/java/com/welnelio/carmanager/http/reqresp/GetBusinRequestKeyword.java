/*
 * Business search by keyword, sent to the default business-search endpoint through the implicit
 * base constructor; the no-argument constructor leaves every field at its default for callers to
 * fill in.
 */
package com.welnelio.carmanager.http.reqresp;

public class GetBusinRequestKeyword extends GetBusinRequest {

    public String b_keyword;
    
    public GetBusinRequestKeyword(){
    }

    public GetBusinRequestKeyword(int nowpage, int pagesize, double lat, double lng, String citycode, String b_keyword) {
        this.nowpage = nowpage;
        this.pagesize = pagesize;
        this.lat = lat;
        this.lng = lng;
        this.citycode = citycode;
        this.b_keyword = b_keyword;
    }
}
