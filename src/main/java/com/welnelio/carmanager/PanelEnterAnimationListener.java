/*
 * Listens to the radar banner's enter animation. When it ends, it schedules
 * ViolationsRadarActivity.hidePanelOf for three seconds later on the main thread. The start and
 * repeat callbacks do nothing.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;

/**
 * Once the radar summary banner has slid in, it stays a few seconds and then slides out again.
 */
public class PanelEnterAnimationListener implements Animation.AnimationListener {
	private static final long SHOW_MILLIS = 3000;
	final ViolationsRadarActivity activity;

	public PanelEnterAnimationListener(ViolationsRadarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// A Handler on the main looper makes the hide run on the UI thread, 3000 ms after the
		// slide-in ends.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skipped if the activity is already finishing, so the views of a closing screen
				// are not touched.
				if (!activity.isFinishing()) {
					ViolationsRadarActivity.hidePanelOf(activity);
				}
			}
		}, SHOW_MILLIS);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
