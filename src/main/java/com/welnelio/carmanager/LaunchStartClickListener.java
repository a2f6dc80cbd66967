/*
 * On tap, starts MainActivity, records in AppPreferences that the first run is over, then finishes
 * the first-launch activity so it is removed from the back stack.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

class LaunchStartClickListener implements View.OnClickListener {

	final LaunchPageChangeListener pageListener;

	LaunchStartClickListener(LaunchPageChangeListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(pageListener.activity, MainActivity.class);
		pageListener.activity.startActivity(it);
		// Builds a fresh AppPreferences here rather than using the prefs field of the page
		// listener.
		new AppPreferences(pageListener.activity).setFirstRun(false);
		
		pageListener.activity.finish();
	}
}
