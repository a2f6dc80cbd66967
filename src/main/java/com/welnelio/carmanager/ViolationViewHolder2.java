/*
 * Caches the child views of one violation row so ViolationsAdapter.getView can rebind a recycled
 * row without repeated findViewById lookups.
 */
package com.welnelio.carmanager;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViolationViewHolder2 {
	TextView commissionsCount;
	LinearLayout canProcessLayout;
	TextView dateView;
	TextView titleView;
	TextView detailView;
	TextView feeView;
	CheckBox checkBox;
	final ViolationsAdapter adapter;

	ViolationViewHolder2(ViolationsAdapter adapter) {
		this.adapter = adapter;
	}
}
