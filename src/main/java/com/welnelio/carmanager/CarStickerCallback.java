/*
 * Reports a failed car-sticker request with one toast, whether the server answered without success
 * or the request itself failed. A successful reply adds nothing beyond the base listener's
 * handling.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.car.ObtainUserNumberActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

/**
 * Reply to the car-sticker request for a phone number: a failure is told with a toast.
 */
public class CarStickerCallback extends DialogRequestListener<BasalResponse> {
	final ObtainUserNumberActivity activity;

	public CarStickerCallback(ObtainUserNumberActivity activity) {
		// The toasts use the application context taken from the activity, so they do not depend on
		// the activity's window.
		super(ObtainUserNumberActivity.getAppContext(activity), false);
		this.activity = activity;
	}

	@Override
	public void onRequestSuccess(BasalResponse response) {
		super.onRequestSuccess(response);
		if (!response.isSuccess()) {
			ToastUtils.showToast(ObtainUserNumberActivity.getAppContext(activity), R.string.get_yiche_tie_failed);
		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		ToastUtils.showToast(ObtainUserNumberActivity.getAppContext(activity), R.string.get_yiche_tie_failed);
	}
}
