/*
 * Logs the user in with either a butler account or an e-surfing account, chosen by which of two
 * option layouts is selected. A login click checks that both inputs are non-empty and sends the
 * request type that matches the selection, and both types report to the same LoginRequestListener.
 * Option clicks, the login response and the car-list response are handled by listener classes that
 * receive this activity and reach its private fields and methods through the static helpers.
 * requestUserCar and openUserInformation run only through those helpers.
 */
package com.welnelio.carmanager.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.ButlerLoginClickListener;
import com.welnelio.carmanager.CarListRequestListener;
import com.welnelio.carmanager.ESurfingLoginClickListener;
import com.welnelio.carmanager.EventLogger;
import com.welnelio.carmanager.LoginRequestListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.reqresp.GetUserCarRequest;
import com.welnelio.carmanager.http.reqresp.LoginByTelecomRequest;
import com.welnelio.carmanager.http.reqresp.LoginRequest;
import com.welnelio.carmanager.view.CustomEditText;

/**
 * 登录界面，可选管家账号或e行e号登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	// 忘记密码链接
	private TextView forgetPasswordLink;

	// 用户名输入框
	private CustomEditText userNameInput;
	// 密码输入框
	private CustomEditText passwordInput;
	// 管家账号登录选项
	private LinearLayout butlerLoginLayout;
	// e行e号登录选项
	private LinearLayout eSurfingLoginLayout;
	// 登录按钮
	private Button loginButton;

	/**
	 * Boxed Boolean that is null until onCreate sets it to false; after that it changes only
	 * through setPendingLogin.
	 */
	private Boolean pendingLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_activity);

		forgetPasswordLink = (TextView) findViewById(R.id.forget_password);
		userNameInput = (CustomEditText) findViewById(R.id.user_name);
		passwordInput = (CustomEditText) findViewById(R.id.password);
		butlerLoginLayout = (LinearLayout) findViewById(R.id.login_butler);
		eSurfingLoginLayout = (LinearLayout) findViewById(R.id.login_e_surfing);
		loginButton = (Button) findViewById(R.id.login_in);

		loginButton.setOnClickListener(this);
		forgetPasswordLink.setOnClickListener(this);

		pendingLogin = false;
        //设置默认选中管家点
		butlerLoginLayout.setSelected(true);
		butlerLoginLayout
				.setOnClickListener(new ButlerLoginClickListener(LoginActivity.this));
		eSurfingLoginLayout
				.setOnClickListener(new ESurfingLoginClickListener(LoginActivity.this));
	}

	/**
	 * 发送登陆请求
	 */
	private void loginWithAccount(String account, String password) {
		// The selected state of the butler layout alone decides the request; when it is not
		// selected, the telecom request is sent instead.
		if (butlerLoginLayout.isSelected()) {
			LoginRequest request = new LoginRequest(account, password);
			getRequestManager().execute(request,
					new LoginRequestListener(LoginActivity.this));
		} else {
			LoginByTelecomRequest request = new LoginByTelecomRequest(account,
					password);
			getRequestManager().execute(request,
					new LoginRequestListener(LoginActivity.this));
		}
	}

	/**
	 * Exposes the inherited context field, and below it the prefs field, to classes that hold only
	 * the activity.
	 */
	public static Context getContext(LoginActivity loginActivity) {
		return loginActivity.context;
	}

	public static void setPendingLogin(LoginActivity loginActivity,
			Boolean pendingLogin) {
		loginActivity.pendingLogin = pendingLogin;
	}

	public static AppPreferences getUserStore(LoginActivity loginActivity) {
		return loginActivity.prefs;
	}

	public static CustomEditText getUserNameInput(LoginActivity loginActivity) {
		return loginActivity.userNameInput;
	}

	/**
	 * 发送获取车辆列表
	 */
	private void requestUserCar() {
		// Built with no arguments; the response goes to CarListRequestListener, which is given
		// this activity.
		GetUserCarRequest request = new GetUserCarRequest();
		getRequestManager().execute(request,
				new CarListRequestListener(LoginActivity.this));
	}

	public static CustomEditText getPasswordInput(LoginActivity loginActivity) {
		return loginActivity.passwordInput;
	}

	/**
	 * 打开用户信息界面
	 */
	private void openUserInformation() {

		// When the launching intent carries the car-paste extra set to true, nothing is opened; a
		// missing extra counts as false, so the user information screen opens.
		if (!getIntent().getBooleanExtra(
				"com.welnelio.carmanager.car.EXTRA.CAR_PASTE",
				false)) {
			Intent intent = new Intent(context, UserInformationActivity.class);
			// 如果UserInformationActivity已经存在于栈中，则将其之上的activity都结束掉
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

	}

	public static void triggerRequestUserCar(LoginActivity loginActivity) {
		loginActivity.requestUserCar();
	}

	public static Boolean getPendingLogin(LoginActivity loginActivity) {
		return loginActivity.pendingLogin;
	}

	public static void triggerOpenUserInformation(LoginActivity loginActivity) {
		loginActivity.openUserInformation();
	}

	public static TextView getForgetPasswordLink(LoginActivity loginActivity) {
		return loginActivity.forgetPasswordLink;
	}

	public static LinearLayout getButlerLoginLayout(LoginActivity loginActivity) {
		return loginActivity.butlerLoginLayout;
	}

	public static LinearLayout getESurfingLoginLayout(
			LoginActivity loginActivity) {
		return loginActivity.eSurfingLoginLayout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_password:
			// The event is logged before the find-password screen is started.
			EventLogger.logEvent(context, "forgotPassword");
			startActivity(new Intent(LoginActivity.this,
					FindPasswordActivity.class));
			break;
		case R.id.login_in:
			String userName = userNameInput.getText().toString();
			String password = passwordInput.getText().toString();
			// The user name is checked first, so with both fields empty only the empty-account
			// toast shows.
			if (!TextUtils.isEmpty(userName)) {
				if (!TextUtils.isEmpty(password)) {
					loginWithAccount(userName, password);
				} else {
					ToastUtils.showToastText(LoginActivity.this,getString(R.string.string_empty_psd_tips));
				}
			} else {
				ToastUtils.showToastText(LoginActivity.this,getString(R.string.string_empty_account_tips));
			}
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
