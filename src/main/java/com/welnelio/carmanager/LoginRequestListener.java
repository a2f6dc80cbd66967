/*
 * Login callback for LoginActivity that shows a loading dialog through DialogRequestListener.
 * onRequestSuccess casts the reply to LoginRespone, and handleLoginResponse branches on the result
 * code. Known errors show an alert. Success stores the profile in AppPreferences, starts the push
 * service, broadcasts the login change and triggers the user-car request. Any other result shows a
 * failure toast.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.welnelio.carmanager.account.LoginActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.LoginInfo;
import com.welnelio.carmanager.http.reqresp.LoginRespone;

/**
 * 登录界面的登录请求回调（管家账号与e行e号共用）：保存用户信息，再请求用户车辆。
 */
public class LoginRequestListener extends DialogRequestListener {
	final LoginActivity activity;

	public LoginRequestListener(LoginActivity loginActivity) {
		super(LoginActivity.getContext(loginActivity), true);
		this.activity = loginActivity;
	}

	public void handleLoginResponse(LoginRespone response) {
		// The parent's success handling runs first, whatever the result code.
		super.onRequestSuccess(response);
		/*
		 * 00000<===>登陆成功 00003<===>密码错误 00004<===>用户未找到
		 */
		String cmd = response.getResultcode();
		if ("00004".equals(cmd)) {
			showAlert(R.string.string_not_find);
		} else if ("00003".equals(cmd)) {
			showAlert(R.string.string_error_password);
		} else if ("00000".equals(cmd) && response.getInfo() != null) {
			LoginInfo info = response.getInfo();
			// The name and password are read from the input fields when the reply arrives, so
			// edits made during the request are what gets stored.
			String userName = LoginActivity.getUserNameInput(activity).getText().toString();
			String password = LoginActivity.getPasswordInput(activity).getText().toString();
			// e行e号登录时以服务器返回的账号为准
			if (!TextUtils.isEmpty(info.getU_name())) {
				userName = info.getU_name();
			}
			AppPreferences p = LoginActivity.getUserStore(activity);
			p.setUserId(info.getU_id());
			p.setUserNo(userName);
			// The login name is stored both as the user number and as the phone number.
			p.setPhoneNumber(userName);
			p.setVipType(info.getU_vip_type());
			p.setVipStartTime(info.getU_vip_startdate());
			p.setVipEndTime(info.getU_vip_enddate());
			p.setUserScore(info.getU_score());
			p.setPassword(password);
			p.setNickname(info.getU_nickname());
			p.setRealName(info.getU_rename());
			p.setRideAge(info.getU_drive_age());
			p.setAddress(info.getU_address());
			p.setMail(info.getU_email());
			p.setUserSex(info.getU_sex());
			p.setHeadUrl(info.getU_icon());
			// The server sends this flag as an int; only 1 counts as requested.
			p.setRequestedYct(info.getU_car_card() == 1);
			p.setLoggedOn(true);
			// 开启接收消息服务
			DeviceUtils.startPushService(LoginActivity.getContext(activity).getApplicationContext());
			// 登陆状态改变，刷新页面
			activity.sendBroadcast(new Intent("update_post_infomation"));
			// Set before the car request is triggered, so the flag is already true while that
			// request runs.
			LoginActivity.setPendingLogin(activity, true);
			// 获取用户车辆，结束后关闭登录界面
			LoginActivity.triggerRequestUserCar(activity);
		} else {
			ToastUtils.showToastText(activity.getBaseContext(),
					activity.getString(R.string.string_logon_fail_tips));
		}
	}

	private void showAlert(int messageId) {
		CustomAlertDialog dialog = new CustomAlertDialog(activity);
		dialog.setMessage(activity.getString(messageId));
		dialog.setPositiveButton(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				d.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast throws ClassCastException for any other response type, so this listener only
		// suits login requests.
		handleLoginResponse((LoginRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		ToastUtils.showToastText(activity.getBaseContext(),
				activity.getString(R.string.string_logon_fail_tips));
		// The failure toast is shown before the parent's failure handling runs.
		super.onRequestFailure(ex);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}
}
