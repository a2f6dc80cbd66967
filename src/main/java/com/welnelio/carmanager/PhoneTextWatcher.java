package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.welnelio.carmanager.orders.BusinNoOrderActivity;

/**
 * Shows the phone field's clear icon while the field holds text and hides it (INVISIBLE, as
 * ClearTextClickListener does) when it is empty.
 */
public class PhoneTextWatcher implements TextWatcher {

	final BusinNoOrderActivity activity;
	private final ImageView clearIcon;

	public PhoneTextWatcher(BusinNoOrderActivity activity, ImageView clearIcon) {
		this.activity = activity;
		this.clearIcon = clearIcon;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE keeps the icon's space, so the layout does not shift as text comes and goes.
		clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}
