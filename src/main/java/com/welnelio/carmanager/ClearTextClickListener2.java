/*
 * Click handler for a CustomEditText's clear button that empties the inner text field and hides
 * the button.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.view.CustomEditText;

public class ClearTextClickListener2 implements View.OnClickListener {

	final CustomEditText editText;

	public ClearTextClickListener2(CustomEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {

		CustomEditText.getEditTextOf(editText).setText("");
		CustomEditText.getClearButton(editText).setVisibility(View.GONE);
	}
}
