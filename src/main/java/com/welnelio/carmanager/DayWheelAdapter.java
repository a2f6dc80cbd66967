/*
 * Feeds the dialog's day wheel: the item count and labels come from the dialog's dayOptions array,
 * and each label is formatted by TimeFormatter inside a shared row layout.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class DayWheelAdapter extends TextWheelAdapter {
	final OrderDateChooseDialog dialog;

	/**
	 * Constructor.
	 * 
	 * @param dialog
	 *            the dialog holding the day options
	 * @param context
	 *            the current context
	 */
	protected DayWheelAdapter(OrderDateChooseDialog dialog, Context context) {
		super(context, R.layout.layout_dialog_order_up_date_choose_item,
				0);

		this.dialog = dialog;

		// Marks the txt_date_time view in the row layout as the place where each label is shown.
		setItemTextResource(R.id.txt_date_time);
	}

	@Override
	public int getItemsCount() {
		// Reads the field on every call, so replacing dayOptions changes the count.
		return dialog.dayOptions.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	public CharSequence getItemText(int index) {
		return TimeFormatter.formatDay(
				dialog.dayOptions[index].getTimeInMillis());
	}
}
