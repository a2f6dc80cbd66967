package com.welnelio.carmanager;

import android.os.CountDownTimer;

/**
 * 广告页倒计时：每秒显示剩余秒数，结束时关闭广告页（主页在其下方）。
 */
class AdCountDownTimer extends CountDownTimer {
	final AdvertisementActivity activity;

	AdCountDownTimer(AdvertisementActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The first tick can come before initViews has found the countdown view.
		if (activity.countdownView != null) {
			// Rounds up so the label never shows 0s before onFinish. For example, 4001 ms left
			// shows "5s" and 1 ms shows "1s".
			activity.countdownView.setText((millisUntilFinished + 999) / 1000 + "s 跳过");
		}
	}

	@Override
	public void onFinish() {
		activity.finish();
	}
}
