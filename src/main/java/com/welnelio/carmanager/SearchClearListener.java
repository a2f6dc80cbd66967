/*
 * Clear-button handler for the mall search: it empties the search text, resets the page index to 0
 * and reloads products, so the list restarts from the first page.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.mall.MallSearchActivity;

public class SearchClearListener implements View.OnClickListener {

	final MallSearchActivity activity;

	public SearchClearListener(MallSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEditText.setText("");
		MallSearchActivity.setPageIndex(activity, 0);
		MallSearchActivity.startLoadProducts(activity);
	}
}
