/*
 * Forwards a positive-button click to the dialog's listener with BUTTON_POSITIVE (-1), then
 * dismisses the dialog.
 */
package com.welnelio.carmanager;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;

	PositiveClickListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.positiveListener.onClick(dialog, -1);
		dialog.dismiss();
	}
}
