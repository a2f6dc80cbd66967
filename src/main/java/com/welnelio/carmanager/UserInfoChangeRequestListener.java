/*
 * Handles the result of saving edited user details. The success code applies the user info through
 * the detail activity, shows a success toast and closes the screen; any other code or a request
 * failure shows a failure toast and leaves the screen open for another try.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.account.UserInfoDetailActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

/**
 * 用户修改信息请求回调实现。
 * 
 */
public class UserInfoChangeRequestListener extends DialogRequestListener {
	final UserInfoDetailActivity activity;

	public UserInfoChangeRequestListener(UserInfoDetailActivity userinfodetailactivity) {
		super(userinfodetailactivity, true);
		activity = userinfodetailactivity;
	}
	
	
	public void handleChangeResponse(BasalResponse response) {
		/*
		 * 00000<===>更新用户资料成功
		 */
		
		String code = response.getResultcode();
		if ("00000".equals(code)) {
			UserInfoDetailActivity.callApplyUserInfo(activity);
			ToastUtils.showToastText(
			        activity.getBaseContext(),
			        activity.getResources().getString(
			                R.string.change_success));
			activity.finish();
		} else {
			ToastUtils.showToastText(
			        activity.getBaseContext(),
			        activity.getResources().getString(
			                R.string.change_failed));
		}
		// Runs after either branch, including after finish has been called on success.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleChangeResponse((BasalResponse) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		ToastUtils.showToastText(
		        activity.getBaseContext(),
		        activity.getResources().getString(R.string.change_failed));
		super.onRequestFailure(ex);
	}

	/**
	 * Only forwards progress to the parent.
	 */
	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}
}
