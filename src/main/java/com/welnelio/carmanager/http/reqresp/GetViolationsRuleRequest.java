/*
 * Request for UrlConfig.getIllegalityRule() carrying one city_code, parsed as
 * GetViolationsRuleRespone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

public class GetViolationsRuleRequest extends BasalRequest<GetViolationsRuleRespone> {
	
	public String city_code;
	public GetViolationsRuleRequest(String cc){
		super(GetViolationsRuleRespone.class, UrlConfig.getIllegalityRule());
		this.city_code = cc;
	}
	
}
