/*
 * Handles the registration request result. A success code saves the new user's id and name to
 * preferences, shows a success toast and starts a login with that name and the password kept from
 * construction; an already-registered code or any other code only shows a toast. A network failure
 * shows the failure toast.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.account.RegistActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.RegisterUserInfo;
import com.welnelio.carmanager.http.reqresp.RegisterUserRespone;

/**
 * 注册请求响应实现。
 * 
 */
public class RegisterRequestListener extends DialogRequestListener {
	final RegistActivity activity;

	public RegisterRequestListener(RegistActivity registActivity, String password) {
		super(registActivity, true);
		activity=registActivity;
		this.password = password;
	}
	/**
	 * Held only for the automatic login after a successful registration.
	 */
	private String password;
	
	
	// 请求注册成功后，自动登陆
	public void handleRegisterResponse(RegisterUserRespone response) {
		/*
		 * 00000<===>注册成功 00005<===>用户已经注册
		 */
		String msg = response.getResultcode();
		if ("00005".equals(msg)) {
			ToastUtils.showToast(activity.getBaseContext(),
					R.string.string_users_already);
		} else if ("00000".equals(msg)) {
			AppPreferences p = new AppPreferences(RegistActivity.getActivityContext(activity));
			RegisterUserInfo info = response.getRegisterUserInfo();
			p.setUserId(info.getU_id());
			p.setUserNo(info.getU_name());
			// 注册成功提示
			ToastUtils.showToastText(activity.getBaseContext(), activity.getString(R.string.string_regist_succed_tips));
			RegistActivity.requestLogin(activity, info.getU_name(), password);
		} else {
			ToastUtils.showToastText(activity.getBaseContext(), activity.getString(R.string.string_fail_to_regist_tips));
		}
		// Runs after the branch, so parent success handling happens for every result code.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleRegisterResponse((RegisterUserRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		ToastUtils.showToastText(activity.getBaseContext(), activity.getString(R.string.string_fail_to_regist_tips));
		super.onRequestFailure(ex);
	}
}
