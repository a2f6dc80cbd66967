/*
 * Receives the product-list reply. When the reply and its list are both non-null, it passes the
 * products to BusinDetailActivity.showProducts. onRequestSuccess casts the generic reply and
 * delegates here. The base success handling runs first in every case, even for a null reply.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.http.reqresp.GetProductResponse;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

import java.util.ArrayList;

/**
 * 「获取商品列表」请求的监听器
 * 
 */
public final class ProductListListener extends DialogRequestListener {
	final BusinDetailActivity activity;

	public ProductListListener(BusinDetailActivity activity,
			Context context, boolean handleProgress) {
		super(context, handleProgress);
		this.activity = activity;
	}

	public void onProductsLoaded(
			GetProductResponse response) {
		super.onRequestSuccess(response);
		if (response != null) {
			ArrayList<Product> products = response.getProductList();
			// A null list leaves the screen untouched, while an empty list is still passed to
			// showProducts.
			if (products != null) {
				BusinDetailActivity.showProducts(activity, products);
				final StringBuffer stb = new StringBuffer();
				for (Product p : products) {
					stb.append(p.toString() + ",");
				}

			}
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast assumes the reply belongs to a product-list request; any other type throws
		// ClassCastException.
		onProductsLoaded((GetProductResponse)response);
		
	}

}
