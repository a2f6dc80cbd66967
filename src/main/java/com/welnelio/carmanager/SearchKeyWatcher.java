/*
 * Filters the history list as the search text changes. After each edit it passes the full text to
 * the dialog's history adapter, and shows the clear-history footer only while the text is empty.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchKeyWatcher implements TextWatcher {
	final BusinSearchInputDialog dialog;

	SearchKeyWatcher(BusinSearchInputDialog dialog) {
		this.dialog = dialog;
	}

	private void onKeywordChanged(String keyword) {
		// Does nothing until onCreateView has created the adapter, and that includes the setText
		// done there.
		if (dialog.historyAdapter != null) {
			if (TextUtils.isEmpty(keyword)) {
				dialog.historyAdapter.setKeyword(keyword);
				dialog.addHistoryFooter();
			} else {
				dialog.historyAdapter.setKeyword(keyword);
				dialog.removeHistoryFooter();
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		onKeywordChanged(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}		

}
