package com.welnelio.carmanager;

import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the times the app shows (milliseconds since the epoch, local time).
 */
public class TimeFormatter {

	public static String format(long millis, String pattern) {
		// A new format is made per call, so no format object is shared between threads.
		// Locale.CHINA gives Chinese day names such as "周四".
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	/**
	 * Reads the text with the pattern and writes it back with it, which pads it ("2015年3月5日" ->
	 * "2015年03月05日"). Text that does not match is returned as it is.
	 */
	public static String format(String text, String pattern) {
		return reformat(text, pattern, pattern);
	}

	/** The time the text gives in the pattern, or 0 when it does not match. */
	public static long parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Rewrites a time read with the pattern from into the pattern to. Text that does not match
	 * from is returned as it is.
	 */
	public static String reformat(String text, String from, String to) {
		// Null text stays null instead of failing in parse.
		if (text == null) {
			return null;
		}
		try {
			Date date = new SimpleDateFormat(from, Locale.CHINA).parse(text);
			return new SimpleDateFormat(to, Locale.CHINA).format(date);
		} catch (ParseException e) {
			// Unparsable text comes back unchanged, so callers can show it as is.
			return text;
		}
	}

	/** Date, e.g. "2015.03.05". */
	public static String formatDate(long millis) {
		return format(millis, "yyyy.MM.dd");
	}

	/** Date and time, e.g. "2015-03-05 14:30"; "" for no time. */
	public static String formatTime(Long millis) {
		return millis == null ? "" : format(millis, "yyyy-MM-dd HH:mm");
	}

	/** Day label of the time wheels, e.g. "03月05日 周四". */
	public static String formatDay(long millis) {
		return format(millis, "MM月dd日 EEE");
	}

	public static String formatHour(long millis) {
		return format(millis, "HH点");
	}

	public static String formatMinute(long millis) {
		return format(millis, "mm分");
	}

	/**
	 * A duration in hours and minutes, e.g. "1小时5分钟"; under a minute in seconds.
	 */
	public static String formatDuration(Resources res, int seconds) {
		// E.g. 3900 s gives 1 hour 5 minutes. Leftover seconds are dropped once hours or minutes
		// are shown.
		int hours = seconds / 3600;
		int minutes = seconds % 3600 / 60;
		StringBuilder sb = new StringBuilder();
		if (hours > 0) {
			sb.append(hours).append(res.getString(R.string.hour));
		}
		if (minutes > 0) {
			sb.append(minutes).append(res.getString(R.string.minute));
		}
		// Seconds show only under a minute, e.g. 45 s.
		if (hours == 0 && minutes == 0) {
			sb.append(seconds).append(res.getString(R.string.second));
		}
		return sb.toString();
	}

	public static long toTimestamp(Date date) {
		return date.getTime();
	}
}
