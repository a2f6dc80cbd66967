/*
 * Reacts to each edit of the keyword box: an empty box restores the unfiltered history and its
 * clear footer, while any other text filters the history, hides the footer and requests input tips
 * for the app's city, which come back through InputtipsResultListener.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;

class KeywordTextWatcher implements TextWatcher {
	final PoiSearchInputFragment owner;

	KeywordTextWatcher(PoiSearchInputFragment ownerFragment) {
		owner = ownerFragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		searchTips(editable.toString());
	}

	private void searchTips(String newText) {
		// historyAdapter is set in onCreateView after the initial setText, so that first change
		// does nothing here.
		if (owner.historyAdapter != null) {
			if (TextUtils.isEmpty(newText)) {
				owner.historyAdapter.applyFilter(newText, null);
				owner.addClearFooter();
			} else {
				owner.historyAdapter.getFilter().filter(newText);
				owner.removeClearFooter();
				// A new Inputtips object is built for every change, each bound to a fresh
				// InputtipsResultListener holding this watcher.
				Inputtips inputTips = new Inputtips(owner.context,
						new InputtipsResultListener(this));
				try {
					inputTips.requestInputtips(newText, owner.app.getCity());
				} catch (AMapException e) {
					LogUtil.e(owner.tag, e, "");
				}
			}
		}
	}
}
