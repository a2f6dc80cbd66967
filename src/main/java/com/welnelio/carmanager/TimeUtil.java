/*
 * Date helpers that work in the device's default time zone: a dashed date string, and the midnight
 * that starts a given day.
 */
package com.welnelio.carmanager;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

	/** Date, e.g. "2015-03-05". */
	public static String formatDate(long millis) {
		return TimeFormatter.format(millis, "yyyy-MM-dd");
	}

	/** The start (00:00) of the date's day. */
	public static long getDayMillis(Date date) {
		// Clearing every field below the day keeps the local date. For example, 14:30:05.120
		// becomes 00:00:00.000 on the same day.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
}
