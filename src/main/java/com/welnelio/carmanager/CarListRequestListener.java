/*
 * Handles the reply to the user-car request made after login. On result code "00000", the returned
 * cars replace the stored ones through CarInfoDao, and finishLogin runs on every outcome.
 * finishLogin acts only while the activity's pending-login flag is true and clears the flag first,
 * so a second callback cannot finish the login twice.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;

import com.welnelio.carmanager.account.LoginActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetUserCarRespone;

/**
 * 登录后获取用户车辆的回调：保存车辆，然后结束登录。
 */
public class CarListRequestListener extends DialogRequestListener {
	final LoginActivity activity;

	public CarListRequestListener(LoginActivity loginActivity) {
		super(LoginActivity.getContext(loginActivity), true);
		this.activity = loginActivity;
	}

	public void handleCarListResponse(GetUserCarRespone response) {
		super.onRequestSuccess(response);
		if ("00000".equals(response.getResultcode())) {
			new CarInfoDao().replaceAll(LoginActivity.getContext(activity), response.getInfo());
		}
		finishLogin();
	}

	/**
	 * 车辆请求无论成败，登录已成功：通知首页刷新车辆，进入用户信息并关闭登录界面。
	 */
	private void finishLogin() {
		// A null flag counts as not pending, so nothing happens.
		Boolean pending = LoginActivity.getPendingLogin(activity);
		if (pending != null && pending) {
			LoginActivity.setPendingLogin(activity, false);
			activity.sendBroadcast(new Intent("update_weizhang_info"));
			LoginActivity.triggerOpenUserInformation(activity);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast expects only this request's GetUserCarRespone here; any other response type
		// throws ClassCastException.
		handleCarListResponse((GetUserCarRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		super.onRequestFailure(ex);
		finishLogin();
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}
}
