/*
 * The "don't save" button of the phone-number screen's sticker dialog; it only closes the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.ObtainUserNumberActivity;

/**
 * "Don't save" in the save-sticker dialog.
 */
public class SaveCancelListener implements DialogInterface.OnClickListener {
	final ObtainUserNumberActivity activity;

	public SaveCancelListener(ObtainUserNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing is downloaded or saved; the dialog is just dismissed.
		dialog.dismiss();
	}
}
