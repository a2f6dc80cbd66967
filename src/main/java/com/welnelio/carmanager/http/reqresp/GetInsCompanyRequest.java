/*
 * Requests the insurance company list from UrlConfig.getInsurance() with only a pagesize and no
 * page number, parsed into GetInsCompanyReponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

/**
 * 获取保险公司列表
 */
public class GetInsCompanyRequest extends BasalRequest<GetInsCompanyReponse> {

    public int pagesize;

    public GetInsCompanyRequest(int pagesize) {
        super(GetInsCompanyReponse.class, UrlConfig.getInsurance());
        this.pagesize = pagesize;
    }
}
