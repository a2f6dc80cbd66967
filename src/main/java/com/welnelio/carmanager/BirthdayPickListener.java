/*
 * Receives date changes from the birthday picker on the user detail screen but takes no action on
 * them; the activity is stored and not read here.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.account.UserInfoDetailActivity;
import com.welnelio.carmanager.widget.datepicker.DatePicker;

/**
 * 日期选择改变回调监听
 * 
 */
public class BirthdayPickListener implements DatePickerListener {

	public BirthdayPickListener(UserInfoDetailActivity activity) {
		this.activity = activity;
	}
	
	final UserInfoDetailActivity activity;

	@Override
	public void onDateChanged(DatePicker picker, int year, int month, int day) {

	}
}
