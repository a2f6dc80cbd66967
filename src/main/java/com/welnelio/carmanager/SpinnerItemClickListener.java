/*
 * Handles a tap on a dropdown row: it closes the popup, records and redraws the chosen position on
 * the spinner, and passes the event to the spinner's item-click and item-selected listeners.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.widget.PopupSpinnerView;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
	final PopupSpinnerView spinner;

	public SpinnerItemClickListener(PopupSpinnerView spinner) {
		this.spinner = spinner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (PopupSpinnerView.getPopupWindow(spinner) != null) {
			PopupSpinnerView.getPopupWindow(spinner).dismiss();
		}

		// The position is stored before the callbacks run, so any callback that queries the
		// spinner sees the new selection.
		PopupSpinnerView.setSelectedPosition(spinner, position);
		PopupSpinnerView.updateSelectedView(spinner);

		if (PopupSpinnerView.getItemClickListener(spinner) != null) {
			PopupSpinnerView.getItemClickListener(spinner).onItemClick(parent, view, position, id);
		}

		// A tap also counts as a selection, so the item-selected listener hears about it here as
		// well.
		if (PopupSpinnerView.getItemSelectedListener(spinner) != null) {
			PopupSpinnerView.getItemSelectedListener(spinner).onItemSelected(parent, view, position, id);
		}
	}
}
