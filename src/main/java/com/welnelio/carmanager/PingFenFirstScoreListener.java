/*
 * Each time an index is selected, writes the score text that PingFenActivity derives for that
 * index into the activity's first score label.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.slidingmenu.PingFenActivity;

public class PingFenFirstScoreListener implements IndexSelectListener {
	final PingFenActivity activity;

	public PingFenFirstScoreListener(PingFenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int actual) {
		PingFenActivity.getFirstScoreLabel(this.activity).setText(PingFenActivity.getScoreText(this.activity, actual));
	}
}
