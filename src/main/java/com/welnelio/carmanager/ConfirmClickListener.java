/*
 * Handles the date dialog's positive button. After the optional positive listener runs, it merges
 * the selected day, hour and minute wheel entries into one Calendar, passes that Calendar to the
 * date listener and then dismisses the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * Confirm click listener
 */
class ConfirmClickListener implements View.OnClickListener {
	/**
	 * Owning dialog
	 */
	final OrderDateChooseDialog dialog;

	/**
	 * Constructor
	 * 
	 * @param dialog
	 *            Owning dialog
	 */
	ConfirmClickListener(OrderDateChooseDialog dialog) {
		this.dialog = dialog;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		if (dialog.positiveListener != null) {
			dialog.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}

		if (dialog.dateSelectedListener != null) {
			// Fields that are not set below, such as milliseconds, keep the values of the current
			// time.
			Calendar date = Calendar.getInstance(Locale.CHINA);

			// Each wheel's current index selects from the dialog's matching options array, so that
			// array must still match the wheel's adapter.
			final Calendar day = dialog.dayOptions[dialog.dayWheel
					.getCurrentItem()];
			Calendar hour = dialog.hourOptions[dialog.hourWheel
					.getCurrentItem()];
			Calendar minute = dialog.minuteOptions[dialog.minuteWheel
					.getCurrentItem()];

			date.set(Calendar.YEAR, day.get(Calendar.YEAR));
			date.set(Calendar.MONTH, day.get(Calendar.MONTH));
			date.set(Calendar.DATE, day.get(Calendar.DATE));
			// Only HOUR_OF_DAY and MINUTE are read from the hour and minute entries; their dates
			// are ignored.
			date.set(Calendar.HOUR_OF_DAY, hour.get(Calendar.HOUR_OF_DAY));
			date.set(Calendar.MINUTE, minute.get(Calendar.MINUTE));
			date.set(Calendar.SECOND, 0);

			dialog.dateSelectedListener.onDateSelected(date);
		}

		dialog.dismiss();
	}
}
