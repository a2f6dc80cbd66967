/*
 * Click handler that starts MainActivity from the given WebViewActivity, as BackButtonListener
 * does, without finishing the web view activity.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

	final WebViewActivity activity;

	CloseClickListener2(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}
