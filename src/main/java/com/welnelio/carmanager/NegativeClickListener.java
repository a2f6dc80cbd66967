/*
 * Forwards a negative-button click to the dialog's listener with BUTTON_NEGATIVE (-2), then
 * dismisses the dialog.
 */
package com.welnelio.carmanager;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;

	NegativeClickListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.negativeListener.onClick(dialog, -2);
		dialog.dismiss();
	}
}
