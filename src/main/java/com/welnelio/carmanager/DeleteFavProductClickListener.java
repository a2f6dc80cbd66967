/*
 * Click handler for the delete control of one row in the favorite-product list. Each click sends a
 * delete request built from the product's id through the host activity's request manager, and
 * CancelFavProductListener handles the reply and the list refresh.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.http.reqresp.DelFavProRequest;
import com.welnelio.carmanager.search.busin.FavProductFragment;

class DeleteFavProductClickListener implements View.OnClickListener {

	private final Product product;
	final FavProductListAdapter adapter;

	DeleteFavProductClickListener(FavProductListAdapter adapter, Product product) {
		this.adapter = adapter;

		this.product = product;

	}

	public void onClick(View v) {
		DelFavProRequest req = new DelFavProRequest(product.getPd_id());
		FavProductFragment.getBusinActivity(adapter.fragment).getRequestManager()
				.execute(req, new CancelFavProductListener(adapter.fragment));

	}

}
