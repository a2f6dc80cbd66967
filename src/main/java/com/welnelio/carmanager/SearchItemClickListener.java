/*
 * Item-click handler for the mall search list: it opens ProductMallDetail for the tapped product
 * and passes the product's pd_id.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.mall.MallSearchActivity;
import com.welnelio.carmanager.mall.ProductMallDetail;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final MallSearchActivity activity;

	public SearchItemClickListener(MallSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is one ahead of the adapter's product index: tapping position 3 reads
		// product 2.
		Product product = MallSearchActivity.getListAdapter(activity).getProduct(position - 1);
		Intent intent = new Intent(activity, ProductMallDetail.class);
		intent.putExtra("pd_id", product.getPd_id());
		activity.startActivity(intent);
	}
}
