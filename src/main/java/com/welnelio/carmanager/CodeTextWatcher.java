/*
 * Watches the registration screen's verification-code field and, after every edit, hands the full
 * current text to RegistActivity.checkYesState, which decides the submit state.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextWatcher;

import com.welnelio.carmanager.account.RegistActivity;

/**
 * 注册时验证码输入监听：满6位才能提交验证。
 */
public class CodeTextWatcher implements TextWatcher {
	final RegistActivity activity;

	public CodeTextWatcher(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after deletions and pastes too, so the check always sees the whole text rather than
		// one edit.
		RegistActivity.checkYesState(activity, s.toString());
	}
}
