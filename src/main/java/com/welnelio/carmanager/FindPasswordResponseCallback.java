/*
 * Handles replies for the three steps of password recovery; the step is chosen by the number fixed
 * at construction. On success, step 1 moves the activity to step 2 the first time and triggers the
 * countdown every time, step 2 advances to step 3, and step 3 closes the activity. Unsuccessful
 * replies and request failures show a toast chosen by step. Every path then calls the matching
 * DialogRequestListener method.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.account.FindPasswordActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

public class FindPasswordResponseCallback extends DialogRequestListener{

	final FindPasswordActivity activity;
	/**
	 * Only 1, 2 and 3 are handled. Any other value makes both handlers skip straight to the parent
	 * call.
	 */
	private int step;

	public FindPasswordResponseCallback(FindPasswordActivity activity, int step) {
		super(activity, true);
		this.activity = activity;
		this.step = step;
	}

	public void handleStepResponse(BasalResponse response) {
		switch (step){
		case 1:
			if (response != null && response.isSuccess()) {
				// The code-sendable flag is cleared after the first switch, so later successful
				// requests skip showing step 2 and only trigger the countdown again.
				if (FindPasswordActivity.isCodeSendable(activity)) {
					FindPasswordActivity.callShowStep(activity,2);
					FindPasswordActivity.setCodeSendable(activity,false);
				}
				FindPasswordActivity.triggerCountdown(activity);
			}else if(response != null && "00006".equals(response.getResultcode())){
				ToastUtils.showToast(activity.getBaseContext(),
					R.string.string_not_registered);
			}else{
				ToastUtils.showToastText(activity.getBaseContext(),
						activity.getString(R.string.string_error_get_yanzheng_tips));
			}
			break;
		case 2:
			if (response != null && response.isSuccess()) {
				FindPasswordActivity.callShowStep(activity,3);
			} else {
				ToastUtils.showToast(activity.getBaseContext(),
						R.string.string_validation_failure);
			}
			break;
		case 3:
			if (response != null && response.isSuccess()) {
				activity.finish();
			} else {
				ToastUtils.showToast(activity.getBaseContext(),
						R.string.string_error_two_psd_tips);
			}
			break;
			default:
				break;
		}
		// The parent is called after the step handling, for null and unsuccessful responses too.
		super.onRequestSuccess(response);
	}


	@Override
	public void onRequestFailure(RequestError error) {
		// Failure toasts are picked by step. No activity state, such as the step shown or the
		// countdown, is changed on this path.
		switch (step) {
		case 1:
			ToastUtils.showToastText(activity.getBaseContext(),
					activity.getString(R.string.string_error_get_yanzheng_tips));
			break;
		case 2:
			ToastUtils.showToastText(activity.getBaseContext(),
					activity.getString(R.string.string_error_yanzheng_tips));
			break;
		case 3:
			ToastUtils.showToastText(activity.getBaseContext(),
					activity.getString(R.string.string_change_psd_fail_tips));
			break;
		default:
			break;
		}
		super.onRequestFailure(error);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 t) {
		// The cast assumes a BasalResponse; any other BaseResponse2 subtype throws
		// ClassCastException before any step handling runs.
		handleStepResponse((BasalResponse) t);
	}
}
