/*
 * Click handler that starts MainActivity from the WebViewActivity given to its constructor each
 * time its view is tapped.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

class  BackButtonListener implements View.OnClickListener {

	  final WebViewActivity activity;

	  BackButtonListener(WebViewActivity activity) {
	    this.activity = activity;
	  }

	@Override
	public void onClick(View v) {
		// No finish() call follows, so this activity is not closed here.
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}
