package com.welnelio.carmanager.message.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Helpers of the push service: manifest meta-data, the bind state, and input hints from the
 * city's length limits.
 */
public class Utils {

	/** The application meta-data value under the key, or null. */
	public static String getMetaValue(Context context, String key) {
		// A failed lookup returns null, the same as a missing key or an absent meta-data block.
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;
			// Bundle.getString returns null when the value is not a String, so purely numeric
			// meta-data comes back null here.
			return meta == null ? null : meta.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** Records whether the device is bound to the push service. */
	public static void setBind(Context context, boolean bound) {
		SharedPreferences sp = context.getSharedPreferences("push", Context.MODE_PRIVATE);
		// commit writes synchronously. Its boolean result is not checked.
		sp.edit().putBoolean("bind_flag", bound).commit();
	}

	/**
	 * Hint for a number field with a length limit: 0 means nothing to enter, 99 means the whole
	 * number, otherwise its last N characters.
	 */
	public static String setHint(int limit) {
		// Example: setHint(6) gives "请输入后6位". Only 0 and 99 have their own text.
		if (limit == 0) {
			return "无需填写";
		}
		if (limit == 99) {
			return "请输入完整号码";
		}
		return "请输入后" + limit + "位";
	}
}
