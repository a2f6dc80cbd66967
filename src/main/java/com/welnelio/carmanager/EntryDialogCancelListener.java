/*
 * Forwards a dialog cancel to the owning entry dialog's host dismiss listener, passing the owner's
 * current dialog rather than the dialog argument it receives.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class EntryDialogCancelListener implements DialogInterface.OnCancelListener {
	final PoiSearchEntryDialog owner;

	EntryDialogCancelListener(PoiSearchEntryDialog ownerDialog) {
		owner = ownerDialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.dismissListener.onDismiss(owner.getDialog());
	}
}
