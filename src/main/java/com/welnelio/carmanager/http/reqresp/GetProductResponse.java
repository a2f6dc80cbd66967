/*
 * Response holding the Product list read from the reply's info key, with accessors and a toString
 * that prints the list.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.Product;
import com.google.api.client.util.Key;

import java.util.ArrayList;

public class GetProductResponse extends BasalResponse {
	@Key("info")
	protected ArrayList<Product> mProductlist;

	/**
	 * Returns the stored list itself; null when the reply lacks info.
	 */
	public ArrayList<Product> getProductList() {
		return mProductlist;
	}

	public void setproductList(ArrayList<Product> productList) {
		this.mProductlist = productList;
	}

	@Override
	public String toString() {
		return "GetProductResponse [mProductlist=" + mProductlist + "]";
	}

}
