/*
 * Business detail reply: Key binds the JSON "info" object to a BusinDetailInfo, and toString shows
 * only that object, not the result code or message.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.BusinDetailInfo;
import com.google.api.client.util.Key;

public class GetBusinDetailResponse extends BasalResponse {
	@Key("info")
	private BusinDetailInfo mBusinDetailInfo;

	public BusinDetailInfo getBusinDetailInfo() {
		return mBusinDetailInfo;
	}

	public void setBusinDetailInfo(BusinDetailInfo mBusinDetailInfo) {
		this.mBusinDetailInfo = mBusinDetailInfo;
	}

	@Override
	public String toString() {
		return "GetBusinDetailResponse [mBusinDetailInfo=" + mBusinDetailInfo + "]";
	}

}
