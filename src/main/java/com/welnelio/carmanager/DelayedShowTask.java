package com.welnelio.carmanager;

import com.welnelio.carmanager.car.ProvenceActivity;

/**
 * Slides the province panel up once the screen is shown.
 */
public class DelayedShowTask implements Runnable {
	final ProvenceActivity activity;

	public DelayedShowTask(ProvenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The panel slides up over 200 ms. Running after the screen is shown lets it start from a
		// laid-out view.
		AnimationHelper.with(AnimationType.SlideInUp).duration(200L)
				.playOn(ProvenceActivity.getDialogLayout(activity));
	}
}
