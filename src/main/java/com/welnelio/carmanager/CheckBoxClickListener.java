/*
 * Reacts to a violation row's checkbox by adding the row's item to, or removing it from, the
 * adapter's shared selection list, then has the activity recompute penalty and commission totals.
 * Unticking the last selected item leaves pay mode, shows the pay button and hides the negative
 * button.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.CheckBox;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.http.model.ViolationItem;

class CheckBoxClickListener implements android.view.View.OnClickListener {
	final ViolationsAdapter adapter;
	private final ViolationItem item;

	CheckBoxClickListener(ViolationsAdapter adapter, ViolationItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// A CheckBox toggles itself before calling this listener, so isChecked is already the new
		// state.
		boolean isChecked = ((CheckBox) view).isChecked();
		if (isChecked) {
			ViolationsAdapter.getSelectedItems(adapter).add(item);
			ViolationInquireActivity.getListView(adapter.activity).setPullRefreshEnable(false);
		} else {
			ViolationsAdapter.getSelectedItems(adapter).remove(item);
			if (ViolationsAdapter.getSelectedItems(adapter).isEmpty()) {
				adapter.activity.switchToPayMode(false);
				ViolationInquireActivity.getPayButton(adapter.activity).setVisibility(View.VISIBLE);
				ViolationInquireActivity.getNegativeButton(adapter.activity).setVisibility(View.GONE);
			}
		}
		ViolationInquireActivity.callUpdatePenalty(adapter.activity);
		ViolationInquireActivity.callUpdateCommission(adapter.activity);
	}
}
