package com.welnelio.carmanager;

import android.content.Context;

/**
 * Usage statistics: named events and the app's and screens' start and stop. Events are written
 * to the log under the tag "EventLogger".
 */
public class EventLogger {

	private static final String TAG = "EventLogger";

	/**
	 * The context is not used. The event only goes to the debug log.
	 */
	public static void logEvent(Context context, String eventId) {
		LogUtil.d(TAG, "event %s", eventId);
	}

	public static void logEvent(Context context, String eventId, String value) {
		LogUtil.d(TAG, "event %s = %s", eventId, value);
	}

	public static void onAppStart(Context context) {
		LogUtil.d(TAG, "app start");
	}

	public static void onAppExit(Context context) {
		LogUtil.d(TAG, "app exit");
	}

	/**
	 * Call this together with onPause from the same screen, so every resume line has a matching
	 * pause line.
	 */
	public static void onResume(Context context) {
		LogUtil.d(TAG, "resume %s", context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		LogUtil.d(TAG, "pause %s", context.getClass().getSimpleName());
	}
}
