/*
 * Calls dismiss on the ShareTextFragment given at construction for every click, whichever view was
 * clicked.
 */
package com.welnelio.carmanager;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ShareTextFragment fragment;

	DismissClickListener(ShareTextFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}

}
