/*
 * Watches the first-launch ViewPager. When the page at index 2 is selected, it wires that page's
 * launch_start view to a LaunchStartClickListener; the scroll callbacks are empty. It also builds
 * an AppPreferences from the activity when constructed.
 */
package com.welnelio.carmanager;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.welnelio.carmanager.account.FirstLaunchActivity;

public class LaunchPageChangeListener implements ViewPager.OnPageChangeListener {

	final FirstLaunchActivity activity;
	AppPreferences prefs;

	public LaunchPageChangeListener(FirstLaunchActivity activity) {
		this.activity = activity;
		prefs = new AppPreferences(activity);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 2:
			// Assumes the page list has at least three entries and that the view at index 2
			// contains launch_start. Selecting that page again attaches a new listener, which
			// replaces the previous one.
			View lastLaunchView = (View) FirstLaunchActivity.getPageViews(activity).get(position);
			lastLaunchView.findViewById(R.id.launch_start)
					.setOnClickListener(new LaunchStartClickListener(this));
			break;
		default:
			break;
		}
	}
}
