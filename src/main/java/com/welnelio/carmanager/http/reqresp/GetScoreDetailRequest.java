/*
 * Parameterless request for UrlConfig.getScoreDetail(); it adds no fields of its own and is parsed
 * as GetScoreDetailRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetScoreDetailRequest extends BasalRequest<GetScoreDetailRespone>{
	
	public GetScoreDetailRequest(){
		super(GetScoreDetailRespone.class, UrlConfig.getScoreDetail());	
	}
}
