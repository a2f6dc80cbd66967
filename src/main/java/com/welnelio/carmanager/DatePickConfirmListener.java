/*
 * Confirms the date picker dialog: a click formats the picked year, month and day with localized
 * unit strings, stores that text on the detail activity, shows it in the activity's text view and
 * closes the dialog.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.view.View;

import com.welnelio.carmanager.account.UserInfoDetailActivity;
import com.welnelio.carmanager.widget.datepicker.DatePicker;

/**
 * 用户选择日期后的确认更新
 * 
 */
public class DatePickConfirmListener implements View.OnClickListener {

	public DatePickConfirmListener(UserInfoDetailActivity activity,
	        DatePicker datepicker, Dialog dialog) {
		this.activity = activity;
		mDatePicker = datepicker;
		mDialog = dialog;
	}
	
	final UserInfoDetailActivity activity;

	private final DatePicker mDatePicker;

	private final Dialog mDialog;

	@Override
	public void onClick(View v) {

		// One is added to the picker's month; for example year 2015, month 2, day 9 gives 2015,
		// the year string, 3, the month string, 9 and the day string.
		UserInfoDetailActivity.setUserNo(
		        activity,
		        new StringBuilder(String.valueOf(mDatePicker.getYear()))
		                .append(activity.getResources().getString(R.string.string_year))
		                .append(mDatePicker.getMonth() + 1)
		                .append(activity.getResources().getString(R.string.string_month))
		                .append(mDatePicker.getDayOfMonth())
		                .append(activity.getResources().getString(R.string.string_day))
		                .toString());
		UserInfoDetailActivity.getRideAgeText(activity).setText(UserInfoDetailActivity.getUserNo(activity));
		mDialog.dismiss();
	}
}
