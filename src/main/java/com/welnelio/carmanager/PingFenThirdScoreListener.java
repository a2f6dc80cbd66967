/*
 * Each time an index is selected, writes the score text that PingFenActivity derives for that
 * index into the activity's third score label.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.slidingmenu.PingFenActivity;

public class PingFenThirdScoreListener implements IndexSelectListener {
	final PingFenActivity activity;

	public PingFenThirdScoreListener(PingFenActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public void onIndexSelected(int actual) {
		PingFenActivity.getThirdScoreLabel(this.activity).setText(PingFenActivity.getScoreText(this.activity, actual));
	}
}
