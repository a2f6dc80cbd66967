/*
 * Dialog button handler for the user information screen whose click does nothing; the activity
 * reference is stored but never read.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.account.UserInformationActivity;

/**
 * 空对话框监听器。
 * 
 */
public class NoOpDialogListener implements DialogInterface.OnClickListener {

	public NoOpDialogListener(UserInformationActivity activity) {
		this.activity = activity;
	}
	final UserInformationActivity activity; 

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}
}
