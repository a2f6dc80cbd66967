/*
 * Base for the requests here: it passes the response class and URL to BaseRequest and, in
 * onPrepare, fills four fields that every subclass inherits. onPrepare reads the device id,
 * version name and channel id on each call, but reads a phone number only when userno is still
 * empty, so a value set beforehand survives. Subclasses change where that number comes from by
 * overriding readPhoneNumber.
 */
package com.welnelio.carmanager.http.reqresp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.BaseRequest;
import com.welnelio.carmanager.ErrorLogger;
import com.welnelio.carmanager.RequestUrl;

import java.util.Locale;

public abstract class BasalRequest<T extends BasalResponse> extends BaseRequest<T> {

	public BasalRequest(Class<T> responseClass, RequestUrl urlAddress) {
		super(responseClass, urlAddress);
	}

	public BasalRequest(Class<T> responseClass, RequestUrl urlAddress, String path) {
		super(responseClass, urlAddress, path);
	}

	public String imei;
	public String softver;
	public String channelid;
	public String userno;

	/**
	 * Reads the telephony device id; if that call throws SecurityException, it falls back to the
	 * secure ANDROID_ID setting.
	 */
	private String readDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei;
		try {
			imei = tm.getDeviceId();
		} catch (SecurityException e) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return imei;
	}

	/**
	 * Returns the app's versionName, or "0" if the package lookup or anything else throws.
	 */
	private String readSoftver(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String versionName = packageInfo.versionName;
			int versionCode = packageInfo.versionCode;
			String.format(Locale.CHINA, "%03d", versionCode);
			return versionName;
		} catch (PackageManager.NameNotFoundException e) {
			ErrorLogger.error(tag, e, "get getSoftver() exception :");
			return "0";
		} catch (Exception e) {
			ErrorLogger.error(tag, e, "get getSoftver() exception :");
			return "0";
		}
	}

	@Override
	protected void onPrepare(Context context) {
		imei = readDeviceId(context);
		softver = readSoftver(context);
		channelid = readChannelId(context);
		if(TextUtils.isEmpty(userno)){
			userno = readPhoneNumber(context);
		}
	}

	/**
	 * Reads the DOMO_CHANNEL meta-data string from the application entry. If metaData is null, the
	 * NullPointerException is caught and "0000000" is kept, while a missing key makes
	 * Bundle.getString return null.
	 */
	public String readChannelId(Context activity) {
		String channelid ="0000000";
		try {
			channelid= activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("DOMO_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			ErrorLogger.error(tag, e, "get channelid exception :");
		} catch (Exception e) {
			ErrorLogger.error(tag, e, "get channelid exception :");
		}
		return channelid;
	}
	/**
	 * Tries the stored user number, then the SIM line number, then a fixed placeholder, so this
	 * default path never returns null or empty.
	 */
	protected String readPhoneNumber(Context context) {
		AppPreferences preferences = new AppPreferences(context);
		String phoneNumber = preferences.getUserNo();
		if (TextUtils.isEmpty(phoneNumber)) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				phoneNumber = tm.getLine1Number();
			} catch (SecurityException e) {
				phoneNumber = "";
			}
			if (TextUtils.isEmpty(phoneNumber)) {
				phoneNumber = "000000000000";
			}
		}
		return phoneNumber;
	}

}
