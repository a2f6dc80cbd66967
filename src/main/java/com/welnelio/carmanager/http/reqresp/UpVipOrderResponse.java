package com.welnelio.carmanager.http.reqresp;

import com.google.api.client.util.Key;

/**
 * 会员订单提交的返回，"info" 为新订单号
 */
public class UpVipOrderResponse extends BasalResponse {

	public UpVipOrderResponse() {
		super();
	}

	@Key("info")
	private String mOrderId;

	public String getOrderId() {
		return mOrderId;
	}

	public void setOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}
}
