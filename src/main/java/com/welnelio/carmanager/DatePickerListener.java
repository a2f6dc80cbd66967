package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.datepicker.DatePicker;

/**
 * Told when the date of a DatePicker changes; month is 0-based.
 */
public interface DatePickerListener {
	/**
	 * month runs from 0 to 11, so add 1 before showing it.
	 */
	void onDateChanged(DatePicker picker, int year, int month, int day);
}
