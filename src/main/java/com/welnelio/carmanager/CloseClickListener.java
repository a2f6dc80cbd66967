/*
 * Click handler that finishes the given WeatherZhiShuActivity, whichever view it is attached to.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.weather.WeatherZhiShuActivity;

public class CloseClickListener implements View.OnClickListener {
	final WeatherZhiShuActivity activity;

	public CloseClickListener(WeatherZhiShuActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
