/*
 * Text watcher that toggles a CustomEditText's clear button as the text changes, and only
 * onTextChanged does any work.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.welnelio.carmanager.view.CustomEditText;

/**
 * 根据输入内容显示或隐藏清除按钮
 */
public class SearchTextWatcher implements TextWatcher {

	final CustomEditText editText;

	public SearchTextWatcher(CustomEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Empty text hides the button, and any other text, eleven characters long or not, shows
		// it.
		String input = s.toString();
		// 文本框为空时，隐藏清除按钮
		if ("".equals(input)) {
			CustomEditText.getClearButton(editText).setVisibility(View.GONE);
		}
		// 文本框中是手机号码时，显示按钮
		else if (input.length() == 11) {
			CustomEditText.getClearButton(editText).setVisibility(View.VISIBLE);
		}
		// 正在输入时，显示按钮
		else {
			CustomEditText.getClearButton(editText).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2,
			int i3) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

}
