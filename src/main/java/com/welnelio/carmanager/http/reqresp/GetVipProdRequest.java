/*
 * Request for UrlConfig.getVipProd() parsed as GetVipProdResponse.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetVipProdRequest extends BasalRequest<GetVipProdResponse>{
     
	/**
	 * Hides the inherited userno; the constructor sets only this one.
	 */
	public String userno;
	public GetVipProdRequest(String  userno){
		super(GetVipProdResponse.class, UrlConfig.getVipProd());
		this.userno = userno;
	}
}
