/*
 * Carries one product order ID read from the JSON key "order_id", which @Key and the project's
 * JsonKeyAlias both name.
 */
package com.welnelio.carmanager.http.model;

import com.welnelio.carmanager.JsonKeyAlias;
import com.google.api.client.util.Key;

public class GoodListInfo {
	@Key("order_id")
	@JsonKeyAlias(value = "order_id")
	private String productOrderId;

	public String getProductOrderId() {
		return productOrderId;
	}

	public void setProductOrderId(String productOrderId) {
		this.productOrderId = productOrderId;
	}
}
