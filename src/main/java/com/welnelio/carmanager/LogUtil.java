/*
 * Thin wrappers over android.util.Log that build the message with String.format before logging,
 * plus a helper that prints a Bundle's contents.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * Logging helpers. Messages are String.format patterns with their arguments.
 */
public class LogUtil {

	public static String getTag(Class<?> cls) {
		// The simple class name, for example "LogInterceptor", is used as the tag.
		return cls.getSimpleName();
	}

	public static void d(String tag, String format, Object... args) {
		Log.d(tag, format(format, args));
	}

	public static void e(String tag, Throwable tr, String message) {
		Log.e(tag, message, tr);
	}

	public static void e(String tag, String format, Object... args) {
		Log.e(tag, format(format, args));
	}

	/**
	 * Lists a bundle's entries as "prefix{key=value, ...}"; "prefix null" for no bundle.
	 */
	public static String formatBundle(String prefix, Bundle bundle) {
		if (bundle == null) {
			return prefix + "null";
		}
		StringBuilder sb = new StringBuilder(prefix).append('{');
		boolean first = true;
		for (String key : bundle.keySet()) {
			if (!first) {
				sb.append(", ");
			}
			first = false;
			// bundle.get returns each value as an Object, and the builder prints it with its
			// string form.
			sb.append(key).append('=').append(bundle.get(key));
		}
		return sb.append('}').toString();
	}

	private static String format(String format, Object... args) {
		// With no arguments the pattern is logged as it is, so a literal % doesn't throw; a null
		// pattern logs "null".
		if (format == null || args == null || args.length == 0) {
			return String.valueOf(format);
		}
		try {
			return String.format(format, args);
		} catch (IllegalFormatException e) {
			return format + " " + Arrays.toString(args);
		}
	}
}
