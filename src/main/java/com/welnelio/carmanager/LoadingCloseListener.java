/*
 * Click handler that cancels its LoadingDialog, so any cancel listener set on the dialog also
 * fires.
 */
package com.welnelio.carmanager;

import android.view.View;

class LoadingCloseListener implements View.OnClickListener {
	final LoadingDialog dialog;

	LoadingCloseListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.cancel();
	}
}
