package com.welnelio.carmanager;

import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.car.ProvenceDialog;

/**
 * A cell of the province grid: hands its text on. The last child of the grid is the done button,
 * which hands on null.
 */
public class ProvenceItemClickListener implements View.OnClickListener {
	final ProvenceDialog dialog;
	private final ProvenceSelectListener listener;

	public ProvenceItemClickListener(ProvenceDialog dialog, ProvenceSelectListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Without a listener, taps are ignored.
		if (listener == null) {
			return;
		}
		// The done button is found by position, so it must stay the grid's last child. Every other
		// cell must be a TextView.
		if (v == dialog.getChildAt(dialog.getChildCount() - 1)) {
			listener.onSelect(null);
		} else {
			listener.onSelect(((TextView) v).getText().toString());
		}
	}
}
