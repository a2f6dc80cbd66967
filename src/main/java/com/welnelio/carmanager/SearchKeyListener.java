/*
 * Key handler on the search field: when Enter is released, it hides the soft keyboard, starts a
 * refresh of the result list, and consumes the event.
 */
package com.welnelio.carmanager;

import android.view.KeyEvent;
import android.view.View;

import com.welnelio.carmanager.mall.MallSearchActivity;

public class SearchKeyListener implements View.OnKeyListener {

	final MallSearchActivity activity;

	public SearchKeyListener(MallSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-up is acted on, so the key-down of Enter passes through and each press triggers
		// one search.
		if (event.getAction() != KeyEvent.ACTION_UP) {
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			DeviceUtils.hideKeyboard(
					MallSearchActivity.getAppContext(activity), v.getWindowToken());
			MallSearchActivity.getListView(activity).startRefresh();
			return true;
		}
		// Only the Enter key-up is consumed.
		return false;
	}
}
