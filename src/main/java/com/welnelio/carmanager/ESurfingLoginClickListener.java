/*
 * Puts the login screen into the ESurfing mode on click. It sets the ESurfing phone hint, hides
 * the forgot-password link, selects the ESurfing layout and deselects the butler one, the reverse
 * of ButlerLoginClickListener.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.account.LoginActivity;

public class ESurfingLoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	public ESurfingLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		LoginActivity.getUserNameInput(activity).setHint(activity.getResources()
				.getString(R.string.string_phone_num_hint_tianyi));
	
		// GONE rather than INVISIBLE, so the link also gives up its space in the layout.
		LoginActivity.getForgetPasswordLink(activity).setVisibility(View.GONE);
		
		LoginActivity.getButlerLoginLayout(activity).setSelected(false);
		
		LoginActivity.getESurfingLoginLayout(activity).setSelected(true);
	}

}
