/*
 * Click handler that steps the activity's web view back one page, or finishes the activity when
 * the web view has no earlier page.
 */
package com.welnelio.carmanager;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final WebViewActivity activity;

	BackClickListener2(WebViewActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}
}
