/*
 * Runs the resend countdown on the password-recovery screen by posting message 0 back to itself
 * once a second. Each tick lowers the activity's counter by one and shows it after the reget
 * label. Once the counter is zero or below, the button gets its blue background back, is enabled
 * and shows the plain label.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Message;

import com.welnelio.carmanager.account.FindPasswordActivity;

public class CountdownHandler extends Handler {

	final FindPasswordActivity activity;

	public CountdownHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Example: starting from 2, the ticks show label+1, then label+0, and the next tick
			// sees 0 and re-enables the button. A negative start stops at once.
			if (FindPasswordActivity.getCountdownSeconds(activity) <= 0) {
				FindPasswordActivity.getRegetButton(activity).setBackgroundResource(R.drawable.button_blue_small_bg);
				FindPasswordActivity.getRegetButton(activity).setEnabled(true);
				FindPasswordActivity.getRegetButton(activity).setText(activity.getString(R.string.string_reget));
			} else {
				FindPasswordActivity.setCountdownSeconds(activity,FindPasswordActivity.getCountdownSeconds(activity) - 1);
				FindPasswordActivity.getRegetButton(activity).setText(
								activity.getString(R.string.string_reget)
										+ FindPasswordActivity.getCountdownSeconds(activity));
				// Rescheduling happens only in this branch, which is what ends the loop. The first
				// message 0 has to be sent from outside this class.
				sendEmptyMessageDelayed(0, 1000);
			}
			break;
		default:
			break;
		}
	}
}
