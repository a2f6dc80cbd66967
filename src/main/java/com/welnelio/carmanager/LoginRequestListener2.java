/*
 * Handles the reply to a login request started from the registration screen. A successful reply is
 * cast to a login response and branched on its result code: an unknown user or a wrong password
 * gets a dialog, success stores the returned profile in AppPreferences and closes the activity
 * with RESULT_OK, and any other code gets a toast. A failed request shows the same toast. Both
 * callbacks finish by handing the response or error to the superclass.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;

import com.welnelio.carmanager.account.RegistActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.LoginInfo;
import com.welnelio.carmanager.http.reqresp.LoginRespone;

/**
 * 登陆请求响应回调实现。
 * 
 */
public class LoginRequestListener2 extends DialogRequestListener {
	final RegistActivity activity;

	/**
	 * The credentials are kept only so that a successful login can store them; userName is saved
	 * as both the user number and the phone number.
	 */
	public LoginRequestListener2(RegistActivity registActivity, String userName,
	        String password) {
		super(RegistActivity.getActivityContext(registActivity), true);
		this.activity=registActivity;
		this.userName = userName;
		this.password = password;
	}

	private String userName;
	private String password;

	public void handleLoginResponse(LoginRespone response) {
		/*
		 * 00000<===>登陆成功 00003<===>密码错误 00004<===>用户未找到
		 */
		String cmd = response.getResultcode();
		CustomAlertDialog dialog = new CustomAlertDialog(activity);
		dialog.setPositiveButton(new DismissDialogListener4(this));
		// Calling equals on the literal means a null result code skips every branch and ends in
		// the toast instead of throwing.
		if ("00004".equals(cmd)) {
			// 用户未找到
			dialog.setMessage(activity.getResources().getString(
			        R.string.string_not_find));
			dialog.show();
		} else if ("00003".equals(cmd)) {
			// 密码错误
			dialog.setMessage(activity.getResources().getString(
			        R.string.string_error_password));
			dialog.show();
		} else if ("00000".equals(cmd)) {
			// 登陆成功
			AppPreferences p = new AppPreferences(RegistActivity.getActivityContext(activity));
			LoginInfo info = response.getInfo();
			// 设置用户信息
			p.setUserNo(userName);// 保存用户名，以手机号码保存
			p.setPhoneNumber(userName);
			p.setVipType(info.getU_vip_type());// 用户是否为会员
			p.setUserId(info.getU_id());
			p.setVipStartTime(info.getU_vip_startdate());
			p.setVipEndTime(info.getU_vip_enddate());
			p.setMail(info.getU_email());
			p.setUserScore(info.getU_score());// 用户积分
			// 不在本机保存密码
			p.setPassword(password);
			// 用户昵称
			p.setNickname(info.getU_nickname());
			p.setRealName(info.getU_rename());
			p.setRideAge(info.getU_drive_age());// 驾龄
			p.setAddress(info.getU_address());
			p.setUserSex(info.getU_sex());
			p.setHeadUrl(info.getU_icon());// 头像url
			// Only a u_car_card value of exactly 1 is stored as true.
			p.setRequestedYct(info.getU_car_card() == 1);
			p.setLoggedOn(true);
			// 开启接收消息服务
			DeviceUtils
			        .startPushService(RegistActivity.getActivityContext(
			                activity).getApplicationContext());
			// 登陆状态改变，刷新页面
			activity.sendBroadcast(new Intent(
					"update_post_infomation"));
			// 设置登陆返回结果
			activity.setResult(Activity.RESULT_OK);
			// setResult comes before finish so the caller receives RESULT_OK.
			activity.finish();
		} else {
			// 登录失败，给出提示
			ToastUtils.showToastText(
					activity.getBaseContext(),
					activity.getString(R.string.string_logon_fail_tips));
		}
		// This runs after every branch, including success, where the activity has already been
		// asked to finish.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast throws ClassCastException if any response other than LoginRespone arrives.
		handleLoginResponse((LoginRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		// 登录失败，给出提示
		ToastUtils.showToastText(activity.getBaseContext(),
				activity.getString(R.string.string_logon_fail_tips));
		super.onRequestFailure(ex);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}
}
