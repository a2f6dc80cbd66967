/*
 * Response holding one getGoodsState object read from the reply's info key; the field shares its
 * type's name.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.getGoodsState;
import com.google.api.client.util.Key;

public class GoodsDetailResponse extends BasalResponse{
	@Key("info")
	protected getGoodsState getGoodsState;

	public getGoodsState getGoodsdetail() {
		return getGoodsState;
	}

	public void setGoodsdetail(getGoodsState info) {
		this.getGoodsState = info;
	}
	
}
