/*
 * Tapping the advertisement's countdown skips it: the timer is cancelled first so it stops firing,
 * then the screen closes.
 */
package com.welnelio.carmanager;

import android.view.View;

/**
 * 点击倒计时：跳过广告。
 */
class CountdownClickListener implements View.OnClickListener {
	final AdvertisementActivity activity;

	CountdownClickListener(AdvertisementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.countDownTimer.cancel();
		activity.finish();
	}
}
