/*
 * Handles both SMS code steps of registration, chosen by the request type given at construction.
 * For type 1, which asks for a code, success moves the screen to step 2 only if the activity still
 * allows getting a code and then clears that permission, while known error codes show specific
 * toasts. For any other type, which checks a code, success moves to step 3. Failures show the
 * toast matching the request type.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.account.RegistActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

/**
 * 验证码请求回调实现。
 * 
 */
public class VerifyCodeRequestListener extends DialogRequestListener {
	final RegistActivity activity;

	public VerifyCodeRequestListener(RegistActivity registActivity, int requestType) {
		super(registActivity, true);
		activity=registActivity;
		// 请求类型，1为获取短信验证码，其他为验证短信验证码
		this.requestType = requestType;
	}

	private int requestType;

	public void handleVerifyResponse(BasalResponse response) {
		if (requestType == 1) {

			// Shown for every type 1 response before the result code is read, so it also appears
			// next to an error toast.
			ToastUtils.showToastText(RegistActivity.getActivityContext(activity), "获取验证码请求已发送");

			String code = response.getResultcode();
			if ("00000".equals(code)) {
				// The flag check and reset keep a repeated success from changing the step again.
				if (RegistActivity.getCanGetCode(activity)) {
					RegistActivity.changeStep(activity, 2);
					RegistActivity.setCanGetCode(activity, false);
				}
			} else if ("00005".equals(code)) {
				// 用户已注册
				ToastUtils.showToast(activity.getBaseContext(),
						R.string.string_registered);
			} else if ("00004".equals(code)) {
				// 验证超时
				ToastUtils.showToast(activity.getBaseContext(),
						R.string.string_validation_timeout);
			} else {
				ToastUtils.showToastText(
						activity.getBaseContext(),
						activity.getString(R.string.string_error_get_yanzheng_tips));
			}
		} else {
			String code = response.getResultcode();
			if ("00000".equals(code)) {
				// 验证通过,显示下一步注册界面
				RegistActivity.changeStep(activity, 3);
			} else if ("00004".equals(code)) {
				// 验证超时
				ToastUtils.showToast(activity.getBaseContext(),
						R.string.string_validation_timeout);
			} else {
				ToastUtils.showToastText(
						activity.getBaseContext(),
						activity.getString(R.string.string_error_yanzheng_tips));
			}
		}
		// Parent success handling runs last for both request types.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleVerifyResponse((BasalResponse) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		if (requestType == 1) {
			ToastUtils.showToastText(
					activity.getBaseContext(),
					activity.getString(R.string.string_error_get_yanzheng_tips));
		} else {
			ToastUtils.showToastText(
					activity.getBaseContext(),
					activity.getString(R.string.string_error_yanzheng_tips));
		}
		super.onRequestFailure(ex);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}
}
