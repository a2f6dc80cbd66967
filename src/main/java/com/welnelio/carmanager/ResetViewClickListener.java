/*
 * Cancels pay mode from a button click: shows the pay button again, hides the negative button,
 * turns the adapter's edit mode off and re-enables the city layout.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;

public class ResetViewClickListener implements android.view.View.OnClickListener {
	final ViolationInquireActivity activity;

	public ResetViewClickListener(ViolationInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchToPayMode(false);
		ViolationInquireActivity.getPayButton(activity).setVisibility(View.VISIBLE);
		ViolationInquireActivity.getNegativeButton(activity).setVisibility(View.GONE);
		// This also empties the selected items and recomputes penalty and commission.
		ViolationInquireActivity.getAdapter(activity).setEditMode(false);
		ViolationInquireActivity.getCityLayout(activity).setEnabled(true);
	}
}
