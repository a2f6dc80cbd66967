/*
 * Feeds the dialog's minute wheel: the item count and labels come from the dialog's minuteOptions
 * array, and each label is formatted by TimeFormatter inside a shared row layout.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class MinuteWheelAdapter extends TextWheelAdapter {
	final OrderDateChooseDialog dialog;

	/**
	 * Constructor.
	 * 
	 * @param dialog
	 *            the dialog holding the minute options
	 * @param context
	 *            the current context
	 */
	public MinuteWheelAdapter(OrderDateChooseDialog dialog, Context context) {
		super(context, R.layout.layout_dialog_order_up_date_choose_item,
				0);

		this.dialog = dialog;

		// Marks the txt_date_time view in the row layout as the place where each label is shown.
		setItemTextResource(R.id.txt_date_time);
	}

	@Override
	public int getItemsCount() {
		// Reads the field on every call, so the count follows updateMinuteWheel when it replaces
		// minuteOptions.
		return dialog.minuteOptions.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	public CharSequence getItemText(int index) {
		return TimeFormatter.formatMinute(dialog.minuteOptions[index].getTimeInMillis());
	}
}
