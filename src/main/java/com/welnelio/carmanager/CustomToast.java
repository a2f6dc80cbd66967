/*
 * Toast built from layout_toast, centred on screen, whose visible time is set in milliseconds.
 * show posts hideTask on a main-looper handler after that time, and the static current field lets
 * cancelCurrent hide the most recently shown toast.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast with the app's own layout (layout_toast) shown for a duration in milliseconds. Only one
 * is current at a time; cancelCurrent hides it.
 */
public class CustomToast {

	private static CustomToast current;

	private final Toast toast;
	private final TextView textView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int duration = 2000;

	private final Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			cancel();
		}
	};

	public CustomToast(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
		textView = (TextView) view.findViewById(R.id.txt_toast);
		toast = new Toast(context.getApplicationContext());
		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}

	public static void cancelCurrent() {
		if (current != null) {
			current.cancel();
		}
	}

	/** The time shown, in milliseconds. */
	public void setDuration(int millis) {
		this.duration = millis;
	}

	public void setText(CharSequence text) {
		textView.setText(text);
	}

	public void show() {
		current = this;
		// Android offers only two lengths, so anything over 2000 ms uses LENGTH_LONG; hideTask
		// then cancels the toast after the exact duration. For example, 1500 ms uses SHORT and is
		// hidden after 1.5 s.
		toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
		handler.postDelayed(hideTask, duration);
	}

	private void cancel() {
		handler.removeCallbacks(hideTask);
		toast.cancel();
		// current is cleared only if no newer toast has been shown since, so hiding an older toast
		// keeps the reference to the newer one.
		if (current == this) {
			current = null;
		}
	}
}
