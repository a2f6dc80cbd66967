/*
 * The "don't save" button of YichetieActivity's sticker dialog; it only closes the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.YichetieActivity;

/**
 * "Don't save" in the save-sticker dialog.
 */
public class SaveCancelListener2 implements DialogInterface.OnClickListener {
	final YichetieActivity activity;

	public SaveCancelListener2(YichetieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing is downloaded or saved; the dialog is just dismissed.
		dialog.dismiss();
	}
}
