/*
 * Response holding one ProductDetailInfo read from the reply's info key.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.ProductDetailInfo;
import com.google.api.client.util.Key;

public class GetProductDetailResponse extends BasalResponse {
	@Key("info")
	public ProductDetailInfo mPdDedail;

	public ProductDetailInfo getPdDetail() {
		return mPdDedail;
	}

	/**
	 * Sets the same field getPdDetail returns; it takes one ProductDetailInfo, not a list.
	 */
	public void setproductList(ProductDetailInfo pdDedail) {
		mPdDedail = pdDedail;
	}

	@Override
	public String toString() {
		return "GetProductDetailResponse[mPdDedail=" + mPdDedail + "]";
	}
    
}
