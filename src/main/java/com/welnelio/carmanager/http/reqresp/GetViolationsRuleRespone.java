/*
 * Response holding one ViolationsRuleInfo read from the reply's info key, exposed through getInfo
 * and setInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.ViolationsRuleInfo;
import com.google.api.client.util.Key;

public class GetViolationsRuleRespone extends BasalResponse {
    @Key("info")
    protected ViolationsRuleInfo Info;

	public ViolationsRuleInfo getInfo() {
		return Info;
	}

	public void setInfo(ViolationsRuleInfo info) {
		Info = info;
	}
    
    
}
