/*
 * Reply whose JSON "info" value, a string, is bound by @Key to mOrderId and returned by
 * getOrderId; toString also includes the inherited result code, message, count and status fields.
 */
package com.welnelio.carmanager.http.reqresp;

import com.google.api.client.util.Key;

public class UpOrderResponse extends BasalResponse{
	
	public UpOrderResponse() {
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

	@Override
	public String toString() {
		return "UpOrderResponse [mOrderId=" + mOrderId + ", mResultCode="
				+ mResultCode + ", mMessage=" + mMessage + ", mCount=" + mCount
				+ ", mStatusCode=" + statusCode + ", mStatusMessage="
				+ statusMessage + "]";
	}
	
}
