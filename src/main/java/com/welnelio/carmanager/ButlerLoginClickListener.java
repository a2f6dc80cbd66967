/*
 * Puts the login screen into the butler mode on click. It sets the phone-number hint, shows the
 * forgot-password link, selects the butler layout and deselects the ESurfing layout.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.account.LoginActivity;

public class ButlerLoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	public ButlerLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginActivity.getUserNameInput(activity).setHint(activity.getResources()
				.getString(R.string.string_phone_num_hint1));

		LoginActivity.getForgetPasswordLink(activity).setVisibility(View.VISIBLE);
		

		// The two layouts are set to opposite selected states here, and ESurfingLoginClickListener
		// applies the reverse pair.
		LoginActivity.getButlerLoginLayout(activity).setSelected(true);
		
		LoginActivity.getESurfingLoginLayout(activity).setSelected(false);
	}

}
