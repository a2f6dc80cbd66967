/*
 * Checks the three password fields of ChangePasswordActivity on click. Only when every check
 * passes does it ask the activity to send the change request, passing the original and new
 * passwords; any failed check shows one toast and stops.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.View;

import com.welnelio.carmanager.account.ChangePasswordActivity;

public class ChangePasswordClickListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	public ChangePasswordClickListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String newPsd_id = ChangePasswordActivity.getNewPsd(activity).getText().toString();

		String newPsdAgain_id = ChangePasswordActivity.getNewPsdAgain(activity).getText().toString();
		String originalPsd_id = ChangePasswordActivity.getOriginalPsd(activity).getText().toString();
		// Checks run in the order empty, length, match, and the first one that fails picks the
		// toast. Text made only of spaces counts as filled, since TextUtils.isEmpty only tests for
		// null or zero length.
		if (!TextUtils.isEmpty(originalPsd_id) && !TextUtils.isEmpty(newPsd_id) && !TextUtils.isEmpty(newPsdAgain_id)) {
			// Bounds are inclusive, so 6 and 15 characters pass while 5 or 16 fail. Only the new
			// password is measured; the repeated entry is judged by the equality check below.
			if (newPsd_id.length() >= 6 && newPsd_id.length() <= 15) {
				if (newPsd_id.equals(newPsdAgain_id)) {
					ChangePasswordActivity.callRequestPasswordChange(activity,originalPsd_id,newPsd_id);
				} else {
					ToastUtils.showToast(activity.getBaseContext(),
							R.string.string_error_two_psd_tips);
				}
			} else {
				ToastUtils.showToast(activity.getBaseContext(),
						R.string.change_password_limit);
			}
		} else {
			ToastUtils.showToast(activity.getBaseContext(),
					R.string.string_empty_psd_tips);
		}
	}
}
