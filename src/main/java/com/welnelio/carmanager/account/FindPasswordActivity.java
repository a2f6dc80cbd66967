/*
 * Runs a three-step password recovery: the user enters a phone number and requests a verification
 * code, enters the code for a server check, then types a new password twice to reset it. One
 * activity holds all three step layouts and shows one at a time through showStep. Each server
 * request goes out with a FindPasswordResponseCallback tagged 1, 2 or 3 in the order the requests
 * occur. The phone number and code kept from earlier clicks are reused by later requests. The
 * countdown state, the re-send button and showStep are reachable from other classes through static
 * helpers that take the activity as argument.
 */
package com.welnelio.carmanager.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CountdownHandler;
import com.welnelio.carmanager.FindPasswordResponseCallback;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.HttpClient;
import com.welnelio.carmanager.http.reqresp.CheckVerifiticationCodeRequest;
import com.welnelio.carmanager.http.reqresp.UpForgetPassResquest;
import com.welnelio.carmanager.view.CustomEditText;

/**
 * 找回密码界面
 */
@SuppressLint("HandlerLeak")
public class FindPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Step numbers understood by showStep; the screen opens on step one.
	 */
	private static final int STEP_ONE = 1;
	private static final int STEP_TWO = 2;
	private static final int STEP_THREE = 3;
	private static final int DEFAULT_STEP = STEP_ONE;

	// 步骤1布局
	private RelativeLayout stepOneLayout;
	// 步骤2布局
	private RelativeLayout stepTwoLayout;
	// 步骤3布局
	private RelativeLayout stepThreeLayout;

	// 填写手机号码框
	private CustomEditText phoneNum;
	// 获取验证码按钮
	private Button getCodeButton;
	// 填写验证码框
	private CustomEditText verificationCode;
	// 重新获取验证码按钮
	private Button regetButton;
	// 验证按钮
	private Button yesButton;
	// 输入新密码框
	private CustomEditText password;
	// 确认新密码框
	private CustomEditText passwordConfirm;
	// 完成按钮
	private Button doneButton;

	private String newPassword;
	private String newPasswordConfirm;
	/**
	 * Both start as empty strings; they are filled on the get-code and verify clicks and then
	 * reused by later requests instead of rereading the fields.
	 */
	private String verificationCodeText = "";
	private String phoneNumText = "";

	/**
	 * Starts true; inside this class it is changed and read only through the static setter and
	 * getter.
	 */
	private boolean codeSendable = true;
	// 倒计时秒数
	private int countdownSeconds = 60;

	/**
	 * Created with this activity; startCountdown posts an empty message with code 0 to it.
	 */
	private Handler countdownHandler = new CountdownHandler(
			FindPasswordActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password_activity);

		stepOneLayout = (RelativeLayout) this.findViewById(R.id.step_one);
		stepTwoLayout = (RelativeLayout) this.findViewById(R.id.step_two);
		stepThreeLayout = (RelativeLayout) this.findViewById(R.id.step_three);

		phoneNum = (CustomEditText) this.findViewById(R.id.phone_num);
		getCodeButton = (Button) this.findViewById(R.id.get_yanzhengma);
		verificationCode = (CustomEditText) this.findViewById(R.id.yanzhengma);
		regetButton = (Button) this.findViewById(R.id.reget);
		yesButton = (Button) this.findViewById(R.id.yes_btn);
		password = (CustomEditText) this.findViewById(R.id.password);
		passwordConfirm = (CustomEditText) this
				.findViewById(R.id.password_confirm);
		doneButton = (Button) this.findViewById(R.id.done);

		getCodeButton.setOnClickListener(this);
		regetButton.setOnClickListener(this);
		yesButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);

		// The screen always opens on step one, with the step two and three layouts hidden.
		showStep(DEFAULT_STEP);

	}

	public static int getCountdownSeconds(
			FindPasswordActivity findPasswordActivity) {
		return findPasswordActivity.countdownSeconds;
	}

	public static void setCountdownSeconds(
			FindPasswordActivity findPasswordActivity, int countdownSeconds) {
		findPasswordActivity.countdownSeconds = countdownSeconds;
	}

	public static void setCodeSendable(
			FindPasswordActivity findPasswordActivity, boolean codeSendable) {
		findPasswordActivity.codeSendable = codeSendable;
	}

	/**
	 * 发送验证码请求
	 * 
	 * @param phoneNum
	 *            手机号码
	 */
	private void sendVerificationCode(final String phoneNum) {
		// The response callback is tagged 1, the same number as step one, marking this as the
		// first of the three requests.
		HttpClient.sendVeriCode(getRequestManager(), phoneNum,
				1,
				new FindPasswordResponseCallback(FindPasswordActivity.this,
						1));
	}

	/**
	 * 发送密码重置请求
	 * 
	 * @param code
	 *            验证码
	 * @param psd
	 *            密码
	 */
	private void resetPassword(String code, String psd) {
		// Uses the phone number saved on the get-code click rather than reading the field again,
		// so the reset targets the number the code was sent to.
		UpForgetPassResquest request = new UpForgetPassResquest(phoneNumText,
				code, psd);
		getRequestManager().execute(request,
				new FindPasswordResponseCallback(FindPasswordActivity.this,
						3));
	}

	public static Button getRegetButton(FindPasswordActivity findPasswordActivity) {
		return findPasswordActivity.regetButton;
	}

	public static void callShowStep(FindPasswordActivity findPasswordActivity, int step) {
		findPasswordActivity.showStep(step);
	}

	/**
	 * 验证验证码请求
	 * 
	 * @param verificationCode
	 *            验证码
	 */
	private void checkVerificationCode(String verificationCode) {
		// Checks the code against the same stored phone number used when sending it.
		CheckVerifiticationCodeRequest request = new CheckVerifiticationCodeRequest(
				phoneNumText,
				1,
				verificationCode);
		getRequestManager().execute(
				request,
				new FindPasswordResponseCallback(FindPasswordActivity.this,
						2));
	}

	/**
	 * 启动倒计时
	 */
	private void startCountdown() {
		// Disables the re-send button, then resets the counter to 60, so starting again restarts
		// from the full count rather than from wherever an earlier run stopped.
		regetButton.setBackgroundResource(R.drawable.button_blue_small_disbled);
		regetButton.setEnabled(false);
		countdownSeconds = 60;
		countdownHandler.sendEmptyMessage(0);
	}

	public static void triggerCountdown(
			FindPasswordActivity findPasswordActivity) {
		findPasswordActivity.startCountdown();
	}

	public static boolean isCodeSendable(
			FindPasswordActivity findPasswordActivity) {
		return findPasswordActivity.codeSendable;
	}

	/**
	 * 显示步骤
	 * 
	 * @param step
	 *            1-3
	 */
	private void showStep(int step) {
		// Shows exactly one of the three layouts for values 1 to 3; any other value matches no
		// case and leaves visibility unchanged.
		switch (step) {
		case STEP_ONE:
			stepOneLayout.setVisibility(View.VISIBLE);
			stepTwoLayout.setVisibility(View.GONE);
			stepThreeLayout.setVisibility(View.GONE);
			break;
		case STEP_TWO:
			stepOneLayout.setVisibility(View.GONE);
			stepTwoLayout.setVisibility(View.VISIBLE);
			stepThreeLayout.setVisibility(View.GONE);
			break;
		case STEP_THREE:
			stepOneLayout.setVisibility(View.GONE);
			stepTwoLayout.setVisibility(View.GONE);
			stepThreeLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 判断手机号码的有效性
	 */
	private boolean isValidPhone(String text) {
		// Only the length is checked: an 11-character input passes, while a 10-character one leads
		// to the error toast.
		return text.length() == 11;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_yanzhengma:
			// The number is stored in phoneNumText even when it fails validation; an empty field
			// shows the empty-number toast before the length is checked.
			phoneNumText = phoneNum.getText().toString();
			if (!TextUtils.isEmpty(phoneNumText)) {
				if (isValidPhone(phoneNumText)) {
					AppPreferences us = new AppPreferences(context);
					// Saves the number as the user number in app preferences before the code is
					// sent.
					us.setUserNo(phoneNumText);
					sendVerificationCode(phoneNumText);
				} else {
					ToastUtils.showToastText(FindPasswordActivity.this,
							getString(R.string.string_error_num_tips));
				}
			} else {
				ToastUtils.showToastText(FindPasswordActivity.this,
						getString(R.string.string_empty_num_tips));
			}

			break;
		case R.id.reget:
			// Resends to the number stored by the last get-code click, without reading the field
			// again.
			sendVerificationCode(phoneNumText);
			break;
		case R.id.yes_btn:
			verificationCodeText = verificationCode.getText().toString();
			// The code must be exactly 6 characters; for example, "12345" shows the error toast
			// and no request is sent.
			if (TextUtils.isEmpty(verificationCodeText)
					|| verificationCodeText.length() != 6) {
				ToastUtils.showToastText(FindPasswordActivity.this,
						getString(R.string.string_error_yanzheng_tips));
			} else {
				checkVerificationCode(verificationCodeText);
			}
			break;
		case R.id.done:
			newPassword = password.getText().toString();
			newPasswordConfirm = passwordConfirm.getText().toString();

			// The empty check comes first, so an empty field shows the empty-password toast even
			// if the two entries differ; only matching non-empty passwords are sent, together with
			// the code kept from step two.
			if (TextUtils.isEmpty(newPassword)
					|| TextUtils.isEmpty(newPasswordConfirm)) {
				ToastUtils.showToastText(FindPasswordActivity.this,
						getString(R.string.string_empty_psd_tips));
			} else if (newPassword.equals(newPasswordConfirm)) {
				resetPassword(verificationCodeText, newPassword);
			} else {
				ToastUtils.showToastText(FindPasswordActivity.this,
						getString(R.string.string_error_two_psd_tips));
			}
			break;
		}
	}

}
