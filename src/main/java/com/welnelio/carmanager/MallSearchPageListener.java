/*
 * Paging callbacks for the mall search list. Refresh resets the page index of MallSearchActivity
 * to 0, and load-more advances it by one; both then start a product load.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.mall.MallSearchActivity;

public class MallSearchPageListener implements XListViewListener {

	final MallSearchActivity activity;

	public MallSearchPageListener(MallSearchActivity mallSearchActivity) {
		this.activity = mallSearchActivity;
	}

	@Override
	public void onRefresh() {
		MallSearchActivity.setPageIndex(activity, 0);
		MallSearchActivity.startLoadProducts(activity);
	}

	@Override
	public void onLoadMore() {
		// The index is read and written back incremented, so page 2 becomes page 3 before the load
		// starts.
		MallSearchActivity.setPageIndex(activity,
				MallSearchActivity.getPageIndex(activity) + 1);
		MallSearchActivity.startLoadProducts(activity);
	}
}
