package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The hour wheel adapter.
 */
class HourWheelAdapter extends TextWheelAdapter {
	/**
	 * Reads dialog.hourOptions live; updateHourWheel replaces both the array and this adapter.
	 */
	final OrderDateChooseDialog dialog;

	/**
	 * Constructor.
	 * 
	 * @param dialog
	 *            the dialog holding the hour options
	 * @param context
	 *            the current context
	 */
	public HourWheelAdapter(OrderDateChooseDialog dialog, Context context) {
		super(context, R.layout.layout_dialog_order_up_date_choose_item,
				0);

		this.dialog = dialog;

		setItemTextResource(R.id.txt_date_time);
	}

	@Override
	public int getItemsCount() {
		// Requires hourOptions to be built before the wheel asks for its size.
		return dialog.hourOptions.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	public CharSequence getItemText(int index) {
		// Labels come from TimeFormatter.formatHour on each option's milliseconds.
		return TimeFormatter.formatHour(dialog.hourOptions[index]
				.getTimeInMillis());
	}
}
