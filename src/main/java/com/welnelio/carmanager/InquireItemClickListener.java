/*
 * Forwards list item clicks to the adapter's selectItem, dropping clicks that come too soon after
 * the last one by comparing two timestamps kept on the activity.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.car.violation.ViolationsCityItem;

public class InquireItemClickListener implements AdapterView.OnItemClickListener {
	final ViolationInquireActivity activity;

	public InquireItemClickListener(ViolationInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only ViolationsCityItem rows refresh the saved time; for other views the saved time
		// already equals the create time copied on the previous call, so the difference is 0 and
		// the click is dropped.
		if (view instanceof ViolationsCityItem) {
			ViolationInquireActivity.setSavedTime(activity, System.currentTimeMillis());
		}
		// ignore clicks that follow the previous one within 250 ms
		if (ViolationInquireActivity.getSavedTime(activity) - ViolationInquireActivity.getCreateTime(activity) >= 250) {
			ViolationInquireActivity.getAdapter(activity).selectItem(position, view);
		}
		// E.g. clicks at 1000 and 1200 ms differ by 200, below 250, so the second is skipped; the
		// stored time still moves to 1200, so a third click must come at 1450 or later.
		ViolationInquireActivity.setCreateTime(activity, ViolationInquireActivity.getSavedTime(activity));
	}
}
