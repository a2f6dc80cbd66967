package com.welnelio.carmanager;

import com.welnelio.carmanager.search.busin.AddCommentsActivity;

/**
 * Shows the label of the rating just given next to its stars.
 */
public class FacilitiesScoreListener implements IndexSelectListener {
	final AddCommentsActivity activity;

	public FacilitiesScoreListener(AddCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int index) {
		// The label comes from the index of the chosen star, so the text follows every change of
		// rating.
		AddCommentsActivity.getFacilityText(activity).setText(AddCommentsActivity.getRatingLabel(activity, index));
	}
}
