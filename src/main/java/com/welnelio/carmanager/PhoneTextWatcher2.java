/*
 * Hands the phone field's text to RegistActivity.checkRegetState after every edit. The other two
 * TextWatcher callbacks do nothing.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextWatcher;

import com.welnelio.carmanager.account.RegistActivity;

/**
 * 注册时手机号输入监听：满11位才能获取验证码。
 */
public class PhoneTextWatcher2 implements TextWatcher {
	final RegistActivity activity;

	public PhoneTextWatcher2(RegistActivity activity) {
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
		// The whole current text is passed, not just the changed part, so the check always sees
		// the full number.
		RegistActivity.checkRegetState(activity, s.toString());
	}
}
