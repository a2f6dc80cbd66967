/*
 * Forwards every click to the abstract onShare of the ShareTextFragment given at construction.
 */
package com.welnelio.carmanager;

import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
	final ShareTextFragment fragment;

	ShareClickListener2(ShareTextFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onShare();
	}
}
