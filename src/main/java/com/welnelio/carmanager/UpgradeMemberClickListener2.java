/*
 * On a tap, if the user is logged in, logs the "vipViaBizDetails" event and opens
 * UpGradeMemberActivity for a result. When checkLogin returns false, this listener itself does
 * nothing.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.account.UpGradeMemberActivity;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 *
 * 点击「开通会员」时，已登录则进入「开通会员」界面
 */
public class UpgradeMemberClickListener2 implements View.OnClickListener {

	final BusinDetailActivity activity;

	public UpgradeMemberClickListener2(BusinDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (DeviceUtils.checkLogin(BusinDetailActivity.getContext(activity))) {
			EventLogger.logEvent(BusinDetailActivity.getContext(activity), "vipViaBizDetails");

			Intent intent = new Intent(BusinDetailActivity.getContext(activity),
					UpGradeMemberActivity.class);

			// Request code 10001 lets the detail activity tell this result apart from the booking
			// launch, which uses 100.
			activity.startActivityForResult(intent, 10001);
		}
		
	}

}
