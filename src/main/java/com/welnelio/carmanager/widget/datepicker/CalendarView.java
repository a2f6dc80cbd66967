/*
 * Wraps the platform CalendarView so that a day change goes through a small observable holder
 * instead of directly to the caller. The internal platform listener builds a midnight Calendar and
 * stores it in SelectedDayAdapter. SelectedDayAdapter then notifies CalendarViewDataObserver,
 * which is registered in the constructor. The caller's listener and the holder are reached through
 * the static getters.
 */
package com.welnelio.carmanager.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.welnelio.carmanager.CalendarViewDataObserver;

import java.util.Calendar;

/**
 * The platform calendar view; the day picked on it is kept in a small adapter whose change
 * observer (CalendarViewDataObserver) tells the date change listener.
 */
public class CalendarView extends android.widget.CalendarView {

	/**
	 * Stored only; the platform view keeps the internal listener installed in the constructor.
	 */
	private OnDateChangeListener dateChangeListener;
	private final SelectedDayAdapter adapter = new SelectedDayAdapter();

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registered before the first selection, so every change reaches the observer.
		adapter.registerDataSetObserver(new CalendarViewDataObserver(this));
		super.setOnDateChangeListener(new OnDateChangeListener() {
			@Override
			public void onSelectedDayChange(android.widget.CalendarView view, int year, int month,
					int day) {
				Calendar date = Calendar.getInstance();
				// clear() zeroes the time fields, so only the year, the 0-based month and the day
				// are set.
				date.clear();
				date.set(year, month, day);
				adapter.setSelectedDay(date);
			}
		});
	}

	@Override
	public void setOnDateChangeListener(OnDateChangeListener listener) {
		this.dateChangeListener = listener;
	}

	public static OnDateChangeListener getDateChangeListener(CalendarView view) {
		return view.dateChangeListener;
	}

	public static SelectedDayAdapter getAdapter(CalendarView view) {
		return view.adapter;
	}

	/** Holds the selected day; setting it notifies the observers. */
	public static class SelectedDayAdapter extends DataSetObservable {
		/**
		 * Holds the current time until the first day is picked.
		 */
		private Calendar selectedDay = Calendar.getInstance();

		public Calendar getSelectedDay() {
			return selectedDay;
		}

		void setSelectedDay(Calendar day) {
			// Stores the Calendar as given; notifyChanged then calls onChanged on each registered
			// observer.
			selectedDay = day;
			notifyChanged();
		}

		void registerDataSetObserver(DataSetObserver observer) {
			registerObserver(observer);
		}
	}
}
