/*
 * Passes selection events from the wrapped list to the spinner's item-selected listener and does
 * nothing when no listener is set.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.widget.PopupSpinnerView;

public class SpinnerItemSelectedListener2 implements AdapterView.OnItemSelectedListener {
	final PopupSpinnerView spinner;

	public SpinnerItemSelectedListener2(PopupSpinnerView spinner) {
		this.spinner = spinner;
	}

	/**
	 * Unlike SpinnerItemClickListener, this leaves the spinner's stored position and popup
	 * untouched.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (PopupSpinnerView.getItemSelectedListener(spinner) != null) {
			PopupSpinnerView.getItemSelectedListener(spinner).onItemSelected(parent, view, position,
					id);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
		if (PopupSpinnerView.getItemSelectedListener(spinner) != null) {
			PopupSpinnerView.getItemSelectedListener(spinner).onNothingSelected(parent);
		}
	}
}
