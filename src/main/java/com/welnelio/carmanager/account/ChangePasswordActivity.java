/*
 * Builds the change-password screen from three password fields and a done button, and sends the
 * change request to the server. Clicks on the button go to a separate listener that is given this
 * activity, and the static helpers below, each taking the activity as its first argument, let such
 * outside classes read the private fields and trigger the private request method.
 */
package com.welnelio.carmanager.account;

import android.os.Bundle;
import android.widget.Button;

import com.welnelio.carmanager.ChangePasswordClickListener;
import com.welnelio.carmanager.ChangePasswordResponseCallback;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.reqresp.UpPassRequest;
import com.welnelio.carmanager.view.CustomEditText;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity {
	// 原密码
	private CustomEditText originalPsd;
	// 新密码
	private CustomEditText newPsd;
	// 再次输入新密码
	private CustomEditText newPsdAgain;
	// 完成按钮
	private Button doneButton;

	/**
	 * Lets code that holds only an activity reference read the new-password field.
	 */
	public static CustomEditText getNewPsd(ChangePasswordActivity changePasswordActivity) {
		return changePasswordActivity.newPsd;
	}

	public static void callRequestPasswordChange(ChangePasswordActivity changePasswordActivity, String originalPsd, String newPsd) {
		changePasswordActivity.requestPasswordChange(originalPsd, newPsd);
	}

	/**
	 * 发送修改密码设置请求
	 * 
	 * @param originalPsd
	 *            原密码
	 * @param newPsd
	 *            新密码
	 */
	private void requestPasswordChange(String originalPsd, String newPsd) {
		// The request carries the user number stored in app preferences, not a value typed on this
		// screen.
		AppPreferences prefs = new AppPreferences(context);
		UpPassRequest request = new UpPassRequest(prefs.getUserNo(), originalPsd, newPsd);
		// The response goes to a callback that is handed this activity.
		getRequestManager().execute(request, new ChangePasswordResponseCallback(ChangePasswordActivity.this));
	}

	public static CustomEditText getNewPsdAgain(ChangePasswordActivity changePasswordActivity) {
		return changePasswordActivity.newPsdAgain;
	}

	public static CustomEditText getOriginalPsd(ChangePasswordActivity changePasswordActivity) {
		return changePasswordActivity.originalPsd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password_activity);

		// Looked up only after setContentView, since before it the activity has no view tree and
		// each lookup would return null.
		originalPsd = (CustomEditText) this.findViewById(R.id.original_psd);
		newPsd = (CustomEditText) this.findViewById(R.id.new_psd);
		newPsdAgain = (CustomEditText) this.findViewById(R.id.new_psd_again);
		doneButton = (Button) this.findViewById(R.id.done);
		doneButton.setOnClickListener(new ChangePasswordClickListener(ChangePasswordActivity.this));
	}

}
