/*
 * Response type whose JSON "info" object is bound through @Key to a GoodListInfo, which
 * getOrderList reads and setOrderList replaces.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.GoodListInfo;
import com.google.api.client.util.Key;

public class GoodsListResponse extends BasalResponse{

	@Key("info")
	public GoodListInfo goodlistinfo;

	public GoodListInfo getOrderList() {
		return goodlistinfo;
	}

	public void setOrderList(GoodListInfo goodlistinfo) {
		this.goodlistinfo = goodlistinfo;
	}
	
}
