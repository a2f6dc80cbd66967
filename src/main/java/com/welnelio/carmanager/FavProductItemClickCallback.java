/*
 * Opens the product detail screen when a favorite-product row is clicked. The intent carries the
 * product id under "pd_id" and the owning business id under the BUSIN_ID extra key, and is started
 * from the fragment's host activity.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.mall.ProductMallDetail;
import com.welnelio.carmanager.search.busin.FavProductFragment;

class FavProductItemClickCallback implements ItemSwipeListener<Product> {

	final FavProductListAdapter adapter;

	FavProductItemClickCallback(FavProductListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(Product itemEntry) {

		Intent intent = new Intent(adapter.context, ProductMallDetail.class);
		intent.putExtra("pd_id", itemEntry.getPd_id());
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", itemEntry.getB_id());
		FavProductFragment.getBusinActivity(adapter.fragment)
				.startActivity(intent);

	}

}
