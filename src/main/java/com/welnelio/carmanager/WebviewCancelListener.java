/*
 * When the dialog it is attached to is cancelled, it runs the message web activity's back-press
 * handling, the same as pressing back.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.message.MessageWebviewActivity;

public class WebviewCancelListener implements DialogInterface.OnCancelListener {

	final MessageWebviewActivity activity;

	public WebviewCancelListener(MessageWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.onBackPressed();
		
	}

}
