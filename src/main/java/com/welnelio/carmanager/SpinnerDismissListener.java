/*
 * When the spinner's popup closes, this listener drops the stored PopupWindow and tells the
 * visibility listener, if there is one, that the spinner was dismissed.
 */
package com.welnelio.carmanager;

import android.widget.PopupWindow;

import com.welnelio.carmanager.widget.PopupSpinnerView;

public class SpinnerDismissListener implements PopupWindow.OnDismissListener {
	final PopupSpinnerView spinner;

	public SpinnerDismissListener(PopupSpinnerView spinner) {
		this.spinner = spinner;
	}

	public void onDismiss() {
		// Clearing the stored popup makes SpinnerClickListener build a new popup on the next
		// click.
		PopupSpinnerView.setPopupWindow(spinner, null);

		if (PopupSpinnerView.getVisibilityListener(spinner) != null) {
			PopupSpinnerView.getVisibilityListener(spinner).onDismiss(spinner);
		}
	}
}
