/*
 * Opens the business detail screen when a row in the favorite-business list is clicked. The intent
 * is built from the adapter's context, carries the business id under the BUSIN_ID extra key, and
 * is started from the fragment's host activity.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.model.FavBusinInfo;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;
import com.welnelio.carmanager.search.busin.FavBusinFragment;

class FavBusinItemClickCallback implements ItemSwipeListener<FavBusinInfo> {

	final FavBusinListAdapter adapter;

	FavBusinItemClickCallback(FavBusinListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(FavBusinInfo itemEntry) {

		Intent intent = new Intent(adapter.context, BusinDetailActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", itemEntry.getB_id());
		FavBusinFragment
				.getHostActivity(adapter.fragment).startActivity(intent);

	}

}
