/*
 * Product list reply: Key binds the JSON "info" array to a list of BusinProInfo, read through
 * getmBusinProInfoList.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.BusinProInfo;
import com.google.api.client.util.Key;

import java.util.List;

public class GetBusinProResponse extends BasalResponse {
	@Key("info")
	private List<BusinProInfo> mBusinProInfoList;

	public List<BusinProInfo> getmBusinProInfoList() {
		return mBusinProInfoList;
	}

	public void setBusinProInfoList(List<BusinProInfo> mBusinProInfoList) {
		this.mBusinProInfoList = mBusinProInfoList;
	}

	/**
	 * Prints only the product list and leaves out the inherited result code and message.
	 */
	@Override
	public String toString() {
		return "GetBusinProResponse [mBusinProInfoList=" + mBusinProInfoList + "]";
	}

}
