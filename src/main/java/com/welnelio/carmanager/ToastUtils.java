/*
 * Any current CustomToast is cancelled before a new one is shown with duration 1500. The resource
 * variant looks up its text first.
 */
package com.welnelio.carmanager;

import android.content.Context;

public class ToastUtils {

	public static void showToast(Context context, int strResId) {
		showToastText(context, context.getResources().getText(strResId));
	}

	public static void showToastText(Context context, CharSequence text) {
		CustomToast.cancelCurrent();
		CustomToast toast = new CustomToast(context);
		toast.setDuration(1500);
		toast.setText(text);
		toast.show();
	}
}
