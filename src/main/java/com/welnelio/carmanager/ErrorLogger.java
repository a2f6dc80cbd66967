package com.welnelio.carmanager;

/**
 * Reports caught errors to the log.
 */
public class ErrorLogger {

	/**
	 * This only logs. The error is not rethrown or sent anywhere.
	 */
	public static void error(String tag, Throwable tr, String message) {
		LogUtil.e(tag, tr, message);
	}
}
