package com.welnelio.carmanager.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.welnelio.carmanager.DatePickerListener;

/**
 * The platform date picker, started with a DatePickerListener instead of the platform listener.
 */
public class DatePicker extends android.widget.DatePicker {

	public DatePicker(Context context) {
		super(context);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the date (month 0-based) and the listener told of later changes (may be null). */
	public void init(int year, int month, int day, final DatePickerListener listener) {
		// With a null listener the platform gets null, and no change callbacks are made.
		super.init(year, month, day, listener == null ? null : new OnDateChangedListener() {
			@Override
			public void onDateChanged(android.widget.DatePicker view, int y, int m, int d) {
				// Passes this subclass instead of the platform view, so the listener gets the
				// DatePicker type.
				listener.onDateChanged(DatePicker.this, y, m, d);
			}
		});
	}
}
