/*
 * Turns the reply to a password change into user feedback. On success it shows a toast and closes
 * the activity; otherwise it shows a fixed failure text or the server's own message. Transport
 * failures get the fixed text too, and every path then passes the event on to
 * DialogRequestListener.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.account.ChangePasswordActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

public class ChangePasswordResponseCallback extends DialogRequestListener {

	final ChangePasswordActivity activity;

	public ChangePasswordResponseCallback(ChangePasswordActivity activity) {
		super(activity, true);
		this.activity = activity;
	}

	/**
	 * A null response is treated as failure with the fixed message. A non-null response that is
	 * not successful shows its own getMessage() text instead.
	 */
	public void handleChangePasswordResponse(BasalResponse response) {
		if (response != null && response.isSuccess()) {
			ToastUtils.showToastText(activity.getBaseContext(),
					activity.getString(R.string.string_change_psd_succed__tips));

			activity.finish();
		} else if (response == null) {
			ToastUtils.showToastText(activity.getBaseContext(),
					activity.getString(R.string.string_change_psd_fail_tips));
		} else {
			ToastUtils.showToastText(activity.getBaseContext(),
					response.getMessage());
		}
		// The parent is called after the toasts on all three branches, including the null case.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		ToastUtils.showToastText(activity.getBaseContext(),
				activity.getString(R.string.string_change_psd_fail_tips));
		super.onRequestFailure(error);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 t) {
		// The cast assumes the request produced a BasalResponse; any other BaseResponse2 subtype
		// throws ClassCastException here.
		handleChangePasswordResponse((BasalResponse) t);
	}
}
