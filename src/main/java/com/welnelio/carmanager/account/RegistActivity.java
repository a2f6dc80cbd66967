/*
 * Runs account sign-up as two visible steps: the user enters an 11-character phone number and
 * requests a code, then enters a 6-character code to check it, then sets a password that is sent
 * together with that code. onClick reads the inputs, checks them and sends requests through
 * getRequestManager(), each with a listener built around this activity. The public static
 * accessors let those listeners, the text watchers and RegetCountdownHandler read and change the
 * countdown, button and step state, and call showStep and login. The phone number and code are
 * stored in fields when clicked, so register sends the values captured at the last code
 * submission.
 */
package com.welnelio.carmanager.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnelio.carmanager.EventLogger;
import com.welnelio.carmanager.R;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.HttpClient;
import com.welnelio.carmanager.http.reqresp.CheckVerifiticationCodeRequest;
import com.welnelio.carmanager.http.reqresp.LoginRequest;
import com.welnelio.carmanager.http.reqresp.RegisterUserRequest;
import com.welnelio.carmanager.RegetCountdownHandler;
import com.welnelio.carmanager.PhoneTextWatcher2;
import com.welnelio.carmanager.CodeTextWatcher;
import com.welnelio.carmanager.LoginRequestListener2;
import com.welnelio.carmanager.RegisterRequestListener;
import com.welnelio.carmanager.VerifyCodeRequestListener;
import com.welnelio.carmanager.view.CustomEditText;

public class RegistActivity extends BaseActivity implements View.OnClickListener {
	// 第一个步骤
	private TextView firstStepText;

	/**
	 * Holds the phone-number and code inputs; showStep(1) shows it and showStep(3) hides it.
	 */
	private LinearLayout stepOneLayout;

	private CustomEditText phoneNumEdit;

	/**
	 * Made visible only by showStep(3).
	 */
	private ImageView verifyIcon;

	/**
	 * Disabled in onCreate and by startCountdown; only updateRegetState re-enables it, and only
	 * for 11-character input.
	 */
	private Button regetButton;

	private EditText verifyCodeEdit;

	/**
	 * Enabled only while the code text is exactly 6 characters, through updateYesState.
	 */
	private Button yesButton;

	// 第三个步骤
	private TextView thirdStepText;

	/**
	 * Password step; visible only after showStep(3).
	 */
	private RelativeLayout stepThreeLayout;

	private CustomEditText passwordEdit;

	private CustomEditText confirmPasswordEdit;

	private Button registDoneButton;

	// 用户输入的密码及确认密码
	private String password = "";
	/**
	 * Both passwords are overwritten from their inputs on every regist_done click.
	 */
	private String confirmPassword = "";

	/**
	 * Set from the phone input on each reget or yes_btn click; submitCode and register read this
	 * field, not the input.
	 */
	private String phoneNumber = "";

	/**
	 * Captured on the last yes_btn click and reused by register, so it stays empty if that button
	 * was never pressed.
	 */
	private String verifyCode = "";

	// 获取验证码按钮是否可点击
	private boolean canGetCode = true;
	
	// 是否已处于倒数状态
	private boolean countingDown;

	// 倒数的秒数
	private int countdownSeconds = 60;

	// 供外部监听器及Handler访问的方法
	public static int getCountdownSeconds(RegistActivity activity) {
		return activity.countdownSeconds;
	}

	public static void setCountdownSeconds(RegistActivity activity, int countdownSeconds) {
		activity.countdownSeconds = countdownSeconds;
	}

	public static void requestLogin(RegistActivity activity, String phoneNumber, String password) {
		activity.login(phoneNumber, password);
	}

	/**
	 * Only set from outside; while true, each reget click restarts the countdown from 60.
	 */
	public static void setCountingDown(RegistActivity activity, boolean countingDown) {
		activity.countingDown = countingDown;
	}

	/**
	 * Returns the 11-character check result and also updates the reget button, so callers get the
	 * UI change and the verdict in one call.
	 */
	public static boolean checkRegetState(RegistActivity activity, String numberText) {
		return activity.updateRegetState(numberText);
	}

	public static Button getRegetButton(RegistActivity activity) {
		return activity.regetButton;
	}

	/**
	 * Forwards to showStep: step 2 starts the countdown, steps 1 and 3 switch layouts, other
	 * values do nothing.
	 */
	public static void changeStep(RegistActivity activity, int step) {
		activity.showStep(step);
	}

	/**
	 * canGetCode is only read and written through this setter and getCanGetCode.
	 */
	public static void setCanGetCode(RegistActivity activity, boolean canGetCode) {
		activity.canGetCode = canGetCode;
	}

	public static boolean checkYesState(RegistActivity activity, String verifyCode) {
		return activity.updateYesState(verifyCode);
	}

	public static Context getActivityContext(RegistActivity activity) {
		return activity.context;
	}

	public static boolean getCanGetCode(RegistActivity activity) {
		return activity.canGetCode;
	}

	/**
	 * Requests a code of type 0; the same listener class is built with 1 here and with 2 in
	 * submitCode.
	 */
	private void sendVerifyCode(String phoneNumber) {
		EventLogger.logEvent(context, "sendVerityCode");
		HttpClient.sendVeriCode(getRequestManager(), phoneNumber,
				0,
				new VerifyCodeRequestListener(this,
						1));
	}

	/**
	 * The listener receives the same number and password that went into the request.
	 */
	private void login(String phoneNumber, String password) {
		LoginRequest request = new LoginRequest(phoneNumber, password);
		getRequestManager().execute(request,
				new LoginRequestListener2(this, phoneNumber, password));
	}

	/**
	 * Checks the code against the phoneNumber field rather than a parameter, so onClick must set
	 * that field first, as it does just before calling.
	 */
	private void submitCode(String verifyCode) {
		EventLogger.logEvent(context, "submitCode");
		CheckVerifiticationCodeRequest request = new CheckVerifiticationCodeRequest(
				phoneNumber, 0,
				verifyCode);
		getRequestManager()
				.execute(request,
						new VerifyCodeRequestListener(
								this,
								2));
	}

	/**
	 * Sends the phoneNumber field with the given password and code; onClick passes the last
	 * captured code and type 0.
	 */
	private void register(String password, String certcode,
			int verifyCodeType) {
		RegisterUserRequest request = new RegisterUserRequest(phoneNumber,
				password, certcode, verifyCodeType);

		getRequestManager().execute(request,
				new RegisterRequestListener(this, password));
	}

	/**
	 * Built around this activity; startCountdown drives it by sending message 0.
	 */
	private Handler countdownHandler = new RegetCountdownHandler(this);

	/**
	 * Resets the counter to 60 and disables reget before posting, so a restart while counting
	 * begins again at 60.
	 */
	private void startCountdown() {
		countdownSeconds = 60;
		regetButton
				.setBackgroundResource(R.drawable.button_blue_small_disbled);
		regetButton.setEnabled(false);
		countdownHandler.sendEmptyMessage(0);
	}

	private boolean updateRegetState(String numberText) {
		boolean result = false;

		// Looks up the same R.id.reget view that regetButton holds.
		Button regetBtn = (Button) findViewById(R.id.reget);
		// Only the length is checked: 11 characters enable the button, while 10 or 12 disable it.
		if (numberText.length() == 11) {
			regetBtn.setBackgroundResource(R.drawable.button_blue_small_bg);
			regetBtn.setEnabled(true);
			result = true;
		} else {
			regetBtn.setBackgroundResource(R.drawable.button_blue_small_disbled);
			regetBtn.setEnabled(false);
		}
		return result;
	}

	private boolean updateYesState(String verifyCode) {
		boolean result = false;
		// Only the length counts: 6 characters enable yes_btn, while 5 or 7 disable it.
		if (verifyCode.length() == 6) {
			yesButton.setBackgroundResource(R.drawable.button_blue_big_bg);
			yesButton.setEnabled(true);
			result = true;
		} else {
			yesButton
					.setBackgroundResource(R.drawable.button_blue_big_disbled);
			yesButton.setEnabled(false);
		}
		return result;
	}

	private void showStep(int step) {
		switch (step) {
		case 1: {
			firstStepText.setTextColor(this.getResources().getColor(
					R.color.text_color_blue));
			thirdStepText.setTextColor(this.getResources().getColor(
					android.R.color.secondary_text_dark));

			stepOneLayout.setVisibility(View.VISIBLE);
			stepThreeLayout.setVisibility(View.GONE);
			break;
		}
		// Step 2 leaves both layouts as they are and only starts the countdown.
		case 2: {
			startCountdown();
			break;
		}
		case 3: {
			verifyIcon.setVisibility(View.VISIBLE);

			firstStepText.setTextColor(this.getResources().getColor(
					R.color.text_color_blue));
			thirdStepText.setTextColor(this.getResources().getColor(
					R.color.text_color_blue));

			stepOneLayout.setVisibility(View.GONE);
			stepThreeLayout.setVisibility(View.VISIBLE);
			break;
		}
		default:
			break;
		}
	}

	private void bindViews() {
		firstStepText = (TextView) findViewById(R.id.first_step);
		thirdStepText = (TextView) findViewById(R.id.third_step);

		phoneNumEdit = (CustomEditText) findViewById(R.id.phone_num);
		verifyCodeEdit = (EditText) findViewById(R.id.yanzhengma);

		verifyIcon = (ImageView) findViewById(R.id.iv_yanzheng_phone_num);

		// 重取按钮
		regetButton = (Button) findViewById(R.id.reget);
		// yes按钮
		yesButton = (Button) findViewById(R.id.yes_btn);

		regetButton.setOnClickListener(this);
		yesButton.setOnClickListener(this);

		phoneNumEdit.getEditText().addTextChangedListener(
				new PhoneTextWatcher2(this));

		verifyCodeEdit.addTextChangedListener(new CodeTextWatcher(this));

	}
	
	/**
	 * The password fields get no listeners; onClick reads them when regist_done is pressed.
	 */
	private void bindPasswordViews() {
		// 密码
		passwordEdit = (CustomEditText) findViewById(R.id.password);
		// 密码确认
		confirmPasswordEdit = (CustomEditText) findViewById(R.id.password_confirm);

		registDoneButton = (Button) findViewById(R.id.regist_done);
		registDoneButton.setOnClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_activity);

		stepOneLayout = (LinearLayout) findViewById(R.id.step_one);

		stepThreeLayout = (RelativeLayout) findViewById(R.id.step_three);

		// Both bind methods need the layout set above and must run before the button states below
		// use regetButton and yesButton.
		bindViews();
		bindPasswordViews();

		// Both action buttons start disabled until updateRegetState or updateYesState enables
		// them.
		regetButton
				.setBackgroundResource(R.drawable.button_blue_small_disbled);
		regetButton.setEnabled(false);

		yesButton.setBackgroundResource(R.drawable.button_blue_big_disbled);
		yesButton.setEnabled(false);

		// Opens on the number-and-code step.
		showStep(1);

		((TextView) getSupportActionBar().getCustomView()).setText(getString(R.string.string_regist));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reget: {
			phoneNumber = phoneNumEdit.getText().toString();
			if (!"".equals(phoneNumber)) {
				// Checks the length again, which also sets the button state, so a wrong-length
				// number shows a toast instead of sending.
				if (updateRegetState(phoneNumber)) {
					sendVerifyCode(phoneNumber);
				} else {
					ToastUtils.showToastText(this,
							getString(R.string.string_error_num_tips));
				}
			} else {
				ToastUtils.showToastText(this,
						getString(R.string.string_empty_num_tips));
			}
			// Runs whether or not a request was sent; a countdown already running restarts from
			// 60.
			if (countingDown) {
				startCountdown();
			}
			break;
		}
		case R.id.yes_btn: {
			verifyCode = verifyCodeEdit.getText().toString();
			phoneNumber = phoneNumEdit.getText().toString();
			if (TextUtils.isEmpty(phoneNumber)) {
				ToastUtils.showToast(context, R.string.string_empty_num_tips);
			}
			// updateYesState checks the 6-character length and sets the button, so any other
			// length shows the error toast instead of submitting.
			if (TextUtils.isEmpty(verifyCode) || !updateYesState(verifyCode)) {
				ToastUtils.showToastText(this,
						getString(R.string.string_error_yanzheng_tips));
			} else {
				submitCode(verifyCode);
			}
			break;
		}
		case R.id.regist_done: {
			password = passwordEdit.getText().toString();
			confirmPassword = confirmPasswordEdit.getText().toString();
			// Only the case where both are empty is caught here; when just one is empty the two
			// differ, e.g. "" and "abc", and the code falls through to the mismatch toast.
			if (TextUtils.isEmpty(password) && TextUtils.isEmpty(confirmPassword)) {
				ToastUtils.showToastText(this, getString(R.string.string_empty_psd_tips));
				return;
			}
			if (password.equals(confirmPassword)) {
				// Uses verifyCode from the last yes_btn click and a code type of 0.
				register(password, verifyCode, 0);
			} else {
				ToastUtils.showToastText(this, getString(R.string.string_error_two_psd_tips));
			}
			break;
		}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
