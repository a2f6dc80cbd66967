package com.welnelio.carmanager;

import com.welnelio.carmanager.search.busin.AddCommentsActivity;

/**
 * Shows the label of the rating just given next to its stars.
 */
public class EnvironmentScoreListener implements IndexSelectListener {
	final AddCommentsActivity activity;

	public EnvironmentScoreListener(AddCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int index) {
		// The label comes from the index of the chosen star, so the text follows every change of
		// rating.
		AddCommentsActivity.getScienceText(activity).setText(AddCommentsActivity.getRatingLabel(activity, index));
	}
}
