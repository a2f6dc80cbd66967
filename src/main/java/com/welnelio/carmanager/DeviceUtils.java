/*
 * Static helpers that read device and app facts from Android system services. These include screen
 * metrics, OS version, telephony ids, the action bar height and the version name. They also
 * trigger device actions: starting push work, hiding the keyboard, placing a call and opening the
 * login screen. Each method works only on its arguments and AppPreferences, so no state is shared
 * between calls.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import com.baidu.android.pushservice.PushManager;
import com.welnelio.carmanager.account.RegistAndLogonActivity;
import com.welnelio.carmanager.message.push.Utils;

import java.util.List;
import java.util.Locale;

/**
 * 设备工具类。
 *
 */
public class DeviceUtils {

    /** 类在日志中显示的标签。 */
	private static final String TAG = LogUtil.getTag(DeviceUtils.class);

	/**
	 * Device dependent pixels （dp/dip） to real pixels (px)
	 */
	public static float dipToPx(Context context, int dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Scales by density relative to 160 dpi; for example, 10 dp on a 320 dpi screen gives 10 *
		// 320 / 160 = 20 px.
		return dp * metrics.densityDpi / 160f;
	}

	/**
	 * SDK_INT.
	 */
	public static int getSdkInt() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 如果已经登陆，则启动消息推送服务。
	 */
	public static void startPushService(Context context) {
		// Push work starts only for a logged-on user; otherwise the method does nothing.
		if (new AppPreferences(context).isLoggedOn()) {
            PushManager.startWork(context.getApplicationContext(),
					0,
					Utils.getMetaValue(context, "api_key"));
		}
	}

	/**
	 * 隐藏系统软键盘。
	 *
	 * @param context 环境
	 *
	 * @param windowToken the Token of the current focus
	 */
	public static void hideKeyboard(Context context, IBinder windowToken) {
		// Close the keyboard
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS hides the keyboard unless it was shown explicitly by the user.
		imm.hideSoftInputFromWindow(windowToken,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 拨打电话。
	 *
	 * @param context 环境
	 */
	public static void callPhone(Context context, String phone) {
		Uri uri = Uri.parse("tel:" + phone);
		// ACTION_CALL dials directly instead of opening the dialer, which on Android needs the
		// CALL_PHONE permission.
		Intent it = new Intent(Intent.ACTION_CALL, uri);
		context.startActivity(it);
	}

	/**
	 * 检查Intent是否可用（与Activity关联）。
	 *
	 * @param context the caller context
	 *
	 * @param intent the intent to check
	 *
	 * @return true if can setup the intent, false otherwise
	 */
	public static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		// True when at least one activity can handle the intent as a default-category match.
		return list.size() > 0;
	}

	/**
	 * 获取屏幕大小。
	 */
	public static int[] getScreenSize(Activity activity) {
		// Index 0 holds the width and index 1 the height, both in pixels.
		int[] screensize = new int[2];

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		screensize[0] = screenWidth;
		screensize[1] = screenHeight;

		LogUtil.d(TAG, "screenWidth = %s", screenWidth);
		LogUtil.d(TAG, "screenHeight = %s", screenHeight);
		return screensize;
	}

	/**
	 * 获得操作系统版本号.
	 */
	public static float getAndroidVersion() {
		String release = android.os.Build.VERSION.RELEASE;
		// 只保留主版本号和次版本号，如 "4.0.3" -> "4.0"
		int secondDot = release.indexOf('.', release.indexOf('.') + 1);
		if (secondDot > 0) {
			release = release.substring(0, secondDot);
		}
		float version = Float.parseFloat(release);
		return version;
	}

	/**
	 * 获取屏幕 width（像素）。
	 *
	 * @return the screen width (in pixels)
	 */
	public static int getScreenWidth(Activity activity) {
		return getScreenSize(activity)[0];
	}

	/**
	 * 检查是否登陆，如果未登陆则尝试启动登陆界面。
	 */
	public static boolean checkLogin(Context context) {
		boolean logon = true;
		final AppPreferences appPreferences = new AppPreferences(context);
		if (!appPreferences.isLoggedOn()) {
			// 跳转到登录界面
			final Intent intent = new Intent(context,
					RegistAndLogonActivity.class);
			// From an Activity, request code 10001 lets that activity receive the login result in
			// onActivityResult; any other context launches the screen plainly.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent,
						10001);
			} else {
				context.startActivity(intent);
			}
			// False means the login screen was launched, so the caller should stop its logged-in
			// action.
			logon =  false;
		}
		return logon;
	}

	/**
	 * 检查指定的 package 包名是否在系统中存在.
	 *
	 * @param context 环境
	 * @param packageName 包名
	 * @return 如果存在则返回true，否则返回false。
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = true;
		PackageManager pkgManager = context.getPackageManager();
		// getPackageInfo throws NameNotFoundException for an absent package, which is the only
		// path to false.
		try {
			pkgManager.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * get screen width (pixels)
	 *
	 * @return the screen width (in pixels)
	 */
	public static int getScreenWidthPixels(Activity activity) {
		return getScreenSize(activity)[0];
	}

	/**
	 * getSubscriberId.
	 */
	public static String getSubscriberId2(Context context) {
		String phone = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		if (TextUtils.isEmpty(phone)) {
			// A null or empty subscriber id is replaced by a string of fifteen zeros, so callers
			// always get a non-empty value.
			phone = "000000000000000";
		}
		return phone;
	}

	/**
	 * 获取屏幕 height（像素）。
	 */
	public static int getScreenHeight(Activity activity) {
		return getScreenSize(activity)[1];
	}

	/**
	 * get Device ID
	 */
	public static String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static final String getPhoneNumber(Context context) {
		String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		// A null line number becomes an empty string.
		return number != null ? number : "";
	}

	public static int getActionBarHeight(Context context) {
		int actionBarHeight = 0;
		final TypedValue typedValue = new TypedValue();
		// Tries the platform actionBarSize attribute first and converts the resolved dimension to
		// pixels for this display.
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
				typedValue, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(
					typedValue.data, context.getResources()
							.getDisplayMetrics());
		}
		// If the platform attribute did not resolve, the app's own actionBarSize attribute is
		// tried next; the result stays 0 if neither resolves.
		if (actionBarHeight == 0) {
			if (context.getTheme().resolveAttribute(R.attr.actionBarSize,
					typedValue, true)) {
				actionBarHeight = TypedValue.complexToDimensionPixelSize(
						typedValue.data, context.getResources()
								.getDisplayMetrics());
			}
		}
		return actionBarHeight;
	}

	public static String getAppVersionName(Context context) {
		// "0" is returned when the package lookup or any other step throws.
		String version = "0";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = pi.versionName;
			String.format(Locale.CHINA, "%03d", pi.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			ErrorLogger.error(TAG, e, "get getSoftver() exception :");
		} catch (Exception e) {
			ErrorLogger.error(TAG, e, "get getSoftver() exception :");
		}
		return version;
	}
}
