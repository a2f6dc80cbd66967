/*
 * Handles a tap on the advertisement image: it stops the countdown, passes the ad's URL and title
 * to WebViewActivity as extras, and closes the ad screen.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

/**
 * 点击广告图片：停止倒计时，打开广告网页。
 */
class AdvertisementClickListener implements View.OnClickListener {
	final AdvertisementActivity activity;

	AdvertisementClickListener(AdvertisementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stops the ticks before this screen closes, so the timer's onFinish does not run later.
		activity.countDownTimer.cancel();
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.ADVERTISMENT_URL", activity.advertisement.getAdurl());
		intent.putExtra("com.welnelio.carmanager.EXTRA.ADVERTISMENT_TITLE", activity.advertisement.getAdtitle());
		activity.startActivity(intent);
		activity.finish();
	}
}
