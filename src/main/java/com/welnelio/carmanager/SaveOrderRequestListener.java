/*
 * Handles the reply to the save-order-state request. On the accepted result code it stores the
 * returned order on the activity, restores the violation list from the activity's violation info,
 * stops the list refresh and opens ConfirmationofpaymentVioActivity for a result; on any other
 * code it shows the server message and stops the refresh.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.os.Bundle;

import com.welnelio.carmanager.car.violation.ConfirmationofpaymentVioActivity;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.SaveViolationsOrderStateResponse;

public class SaveOrderRequestListener extends DialogRequestListener {
	final ViolationInquireActivity activity;

	public SaveOrderRequestListener(ViolationInquireActivity activity) {
		super(ViolationInquireActivity.getContext(activity), true);
		this.activity = activity;
	}

	public void handleResponse(SaveViolationsOrderStateResponse response) {
		if ("00000".equals(response.getResultcode())) {
			ViolationInquireActivity.setLoading(activity, false);
			ViolationInquireActivity.setOrderInfo(activity, response.getvioalationsOrder());
			ViolationInquireActivity.setViolations(activity, ViolationInquireActivity.getViolationsInfo(activity).getRecodes());
			ViolationInquireActivity.getListView(activity).stopRefresh();
			Intent intent = new Intent(ViolationInquireActivity.getContext(activity), ConfirmationofpaymentVioActivity.class);
			intent.putExtra("VioalationsOrder", ViolationInquireActivity.getOrderInfo(activity).getOrder_id());
			Bundle bundle = new Bundle();
			// The count comes from the returned order's details, while the commission and fine
			// totals are read from the activity, not from the response.
			bundle.putInt("count", response.getvioalationsOrder().getDetails().size());
			bundle.putDouble("totalcommission", ViolationInquireActivity.getCommission(activity));
			bundle.putDouble("totalfine", ViolationInquireActivity.getPenalty(activity));
			intent.putExtras(bundle);
			// Request code 100 identifies this launch when the result returns to the activity's
			// onActivityResult.
			activity.startActivityForResult(intent, 100);
		} else {
			ToastUtils.showToastText(ViolationInquireActivity.getContext(activity), response.getMessage());
			ViolationInquireActivity.getListView(activity).stopRefresh();
		}
		// Runs on both branches, after this listener's own handling, so the base
		// DialogRequestListener success handling always happens.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 baseResponse) {
		// The cast assumes this request always delivers a SaveViolationsOrderStateResponse; any
		// other BaseResponse2 would throw ClassCastException.
		handleResponse((SaveViolationsOrderStateResponse) baseResponse);
	}
}
