/*
 * Callback that receives the date and time confirmed in the order date dialog.
 */
package com.welnelio.carmanager;

import java.util.Calendar;

public interface DateSelectedListener {
	public void onDateSelected(Calendar value);
}
