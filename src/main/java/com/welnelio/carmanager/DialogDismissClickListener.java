/*
 * Click listener that only dismisses the dialog it was given; the activity reference is kept but
 * not used by the click.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.view.View;

import com.welnelio.carmanager.account.UserInfoDetailActivity;

public class DialogDismissClickListener implements View.OnClickListener {

	public DialogDismissClickListener(UserInfoDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		mDialog = dialog;
	}
	
	final UserInfoDetailActivity activity;

	private final Dialog mDialog;

	@Override
	public void onClick(View v) {

		mDialog.dismiss();
	}
}
