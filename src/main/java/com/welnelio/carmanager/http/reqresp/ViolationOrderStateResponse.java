/*
 * Reply to a violation-order status query. The JSON info object is parsed into a
 * ViolationsOrderStateInfo through the Key annotation and read back with getVioStateInfo.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.ViolationsOrderStateInfo;
import com.google.api.client.util.Key;

/**
 * 获取违章提交状态Response
 * 
 */
public class ViolationOrderStateResponse extends BasalResponse {
	@Key("info")
	private ViolationsOrderStateInfo vioStateInfo;

	public ViolationsOrderStateInfo getVioStateInfo() {
		return vioStateInfo;
	}

	public void setVioStateInfo(ViolationsOrderStateInfo vioStateInfo) {
		this.vioStateInfo = vioStateInfo;
	}
	
}
