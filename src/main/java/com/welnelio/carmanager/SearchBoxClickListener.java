/*
 * Opens the keyword input dialog with an empty keyword when the menu's search box is tapped.
 */
package com.welnelio.carmanager;

import android.view.View;

class SearchBoxClickListener implements View.OnClickListener {
	final SearchMenuDialog dialog;

	SearchBoxClickListener(SearchMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		BusinSearchInputDialog.show(dialog.getActivity(), "");
	}
}
