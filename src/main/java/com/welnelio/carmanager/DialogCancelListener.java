/*
 * Passes a cancel of the search menu to the menu's dismissListener, handing it the fragment's own
 * Dialog rather than the interface it received.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final SearchMenuDialog dialog;

	DialogCancelListener(SearchMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dia) {
		dialog.dismissListener.onDismiss(dialog.getDialog());
	}
}
