/*
 * Handles the violation query reply for ViolationInquireActivity: it caches the raw result string,
 * has the activity parse it, runs the base success handling and then refreshes the list. On
 * failure it shows a toast and stops the pull refresh.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetCarViolationsRespone;

public class ViolationsRequestListener extends DialogRequestListener {
	final ViolationInquireActivity activity;

	public ViolationsRequestListener(ViolationInquireActivity activity) {
		super(ViolationInquireActivity.getContext(activity), false);
		this.activity = activity;

	}

	public void handleResponse(GetCarViolationsRespone response) {
		String resultStr = response.getResultStr();
		// The key joins the city code, the word Violation and the car number, e.g. city 10 and car
		// X1 give 10ViolationX1, so each city and car pair has its own entry.
		String cacheKey = new StringBuilder(String.valueOf(ViolationInquireActivity.getCityCode(activity))).append("Violation")
				.append(ViolationInquireActivity.getCarInfo(activity).getCarno()).toString();
		ViolationInquireActivity.getCacheHelper(activity).put(cacheKey, resultStr);
		ViolationInquireActivity.invokeParseResponse(activity, resultStr, false);
		super.onRequestSuccess(response);
		ViolationInquireActivity.callUpdateListView(activity);
	}

	@Override
	public void onRequestFailure(RequestError requestError) {
		ToastUtils.showToastText(ViolationInquireActivity.getContext(activity), activity.getResources().getString(R.string.get_violationinquire_failed));
		ViolationInquireActivity.getListView(activity).stopRefresh();
		super.onRequestFailure(requestError);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 baseResponse) {
		// The cast assumes this request always delivers a GetCarViolationsRespone; any other
		// BaseResponse2 would throw ClassCastException.
		handleResponse((GetCarViolationsRespone) baseResponse);
	}
}
