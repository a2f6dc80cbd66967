/*
 * Each time an index is selected, writes the score text that PingFenActivity derives for that
 * index into the activity's second score label.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.slidingmenu.PingFenActivity;

public class PingFenSecondScoreListener implements IndexSelectListener {
	final PingFenActivity activity;

	public PingFenSecondScoreListener(PingFenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int actual) {
		PingFenActivity.getSecondScoreLabel(this.activity).setText(PingFenActivity.getScoreText(this.activity, actual));
	}
}
