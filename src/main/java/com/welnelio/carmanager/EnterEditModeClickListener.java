/*
 * Handles clicks on a row's processable-violation area: the first click for an item switches the
 * activity into pay mode, adds the item to the adapter's shared selection and refreshes the
 * totals.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.http.model.ViolationItem;

class EnterEditModeClickListener implements android.view.View.OnClickListener {
	final ViolationsAdapter adapter;
	private final ViolationItem item;

	EnterEditModeClickListener(ViolationsAdapter adapter, ViolationItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// The contains check makes repeat clicks on a selected item do nothing, so it is never
		// added or counted twice.
		if (!ViolationsAdapter.getSelectedItems(adapter).contains(item)) {
			adapter.activity.switchToPayMode(true);
			ViolationsAdapter.getSelectedItems(adapter).add(item);
			ViolationInquireActivity.callUpdatePenalty(adapter.activity);
			ViolationInquireActivity.callUpdateCommission(adapter.activity);
		}
	}
}
