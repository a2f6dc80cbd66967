/*
 * Callback told when a spinner's dropdown popup is shown and when it is dismissed.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.PopupSpinnerView;

public interface SpinnerVisibilityListener {
	public void onShow(PopupSpinnerView spinner);

	public void onDismiss(PopupSpinnerView spinner);
}
