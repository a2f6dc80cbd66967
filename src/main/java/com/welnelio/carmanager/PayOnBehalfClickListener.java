/*
 * Handles clicks on the pay-on-behalf area: when DeviceUtils.checkLogin accepts the activity's
 * context, it asks the activity to save the order state; otherwise this listener does nothing
 * further.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;

class PayOnBehalfClickListener implements android.view.View.OnClickListener {
	final ViolationsAdapter adapter;

	PayOnBehalfClickListener(ViolationsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Context context = ViolationInquireActivity.getContext(adapter.activity);
		if (DeviceUtils.checkLogin(context)) {
			ViolationInquireActivity.callSaveOrderState(adapter.activity);
		}
	}
}
