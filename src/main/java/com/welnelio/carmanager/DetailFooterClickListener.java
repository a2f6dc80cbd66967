/*
 * Click handler for the favourite button in the detail page's action bar; it calls
 * BusinDetailActivity.onFavoriteClicked, so the button and the menu item share one path.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 * 商家详情页操作栏上的收藏按钮：与选中收藏菜单项相同。
 */
public class DetailFooterClickListener implements View.OnClickListener {
	final BusinDetailActivity activity;

	public DetailFooterClickListener(BusinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BusinDetailActivity.onFavoriteClicked(activity);
	}
}
