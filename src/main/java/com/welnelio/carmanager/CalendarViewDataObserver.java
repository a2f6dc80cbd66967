/*
 * When the calendar's adapter reports a data change, this observer passes the adapter's selected
 * day to the calendar's date-change listener as year, month and day of month.
 */
package com.welnelio.carmanager;

import android.database.DataSetObserver;

import com.welnelio.carmanager.widget.datepicker.CalendarView;

import java.util.Calendar;

public class CalendarViewDataObserver extends DataSetObserver {
final CalendarView calendarView;

public CalendarViewDataObserver(CalendarView calendarView) {
super();
this.calendarView = calendarView;
}

public void onChanged() {
if (CalendarView.getDateChangeListener(calendarView) != null) {
Calendar date = CalendarView.getAdapter(calendarView).getSelectedDay();
// Calendar.MONTH is zero-based, so the listener receives 0 for January.
CalendarView.getDateChangeListener(calendarView).onSelectedDayChange(calendarView, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
}
}

}
