package com.welnelio.carmanager;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

	// 工具类不可以被实例化
	private KeyboardUtils() {
		// Throwing stops even reflective instantiation of this static-only class.
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 打开软键盘
	 * 
	 * @param mEditText
	 *            输入框
	 * @param mContext
	 *            上下文
	 */
	public static void showKeyboard(EditText mEditText, Context mContext) {
		// 调用系统输入法
		InputMethodManager inputManager = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput is called when showSoftInput is refused so the keyboard also opens when
		// the view does not yet hold input focus.
		if (!inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)) {
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	/**
	 * 关闭软键盘
	 * 
	 * @param mEditText
	 *            输入框
	 * @param mContext
	 *            上下文
	 */
	public static void hideKeyboard(EditText mEditText, Context mContext) {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Needs the EditText to be attached to a window so it has a token.
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}

}
