/*
 * Handles the date dialog's negative button: it notifies the optional negative listener with
 * BUTTON_NEGATIVE and then dismisses the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final OrderDateChooseDialog dialog;

	CancelClickListener(OrderDateChooseDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog.negativeListener != null) {
			dialog.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}

		// The dialog is dismissed even when no listener is set.
		dialog.dismiss();
	}
}
