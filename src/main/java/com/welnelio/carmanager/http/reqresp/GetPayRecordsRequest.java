/*
 * Paged request for one userno, aimed at UrlConfig.getIlleOrder() and parsed as
 * GetPayRecordsRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

/**
 * 交费记录
 */
public class GetPayRecordsRequest extends BasalRequest<GetPayRecordsRespone>{
    public int nowpage;
    /**
     * Hides the inherited userno that GetVericodeRequest assigns; the constructor sets only this
     * one.
     */
    public String userno;
    public int    pagesize;
	public GetPayRecordsRequest(String userno ,int nowpage, int pagesize){
		super(GetPayRecordsRespone.class, UrlConfig.getIlleOrder());
		this.nowpage = nowpage;
		this.userno = userno;
		this.pagesize=pagesize;
	}
	
	
}
