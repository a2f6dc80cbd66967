/*
 * Handles a tap on the booking control of the business detail screen. It checks login and logs an
 * event; only when the user is logged in does it open BusinNoOrderActivity, passing the selected
 * services, the business id and the business name. The selection is read from the activity at tap
 * time, while the business id and name come from the detail info given at construction.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.model.BusinDetailInfo;
import com.welnelio.carmanager.orders.BusinNoOrderActivity;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 *
 * 点击「去预订」控件，跳转到「无订单预订」界面
 */
public class BookOrderClickListener implements View.OnClickListener {

	final BusinDetailActivity activity;
	private final BusinDetailInfo info;

	public BookOrderClickListener(BusinDetailActivity activity, BusinDetailInfo info) {
		this.activity = activity;
		this.info=info;
	}
	
	@Override
	public void onClick(View v) {
		// When checkLogin returns false, only the "reLoginOrder" event is logged, and no screen is
		// opened here.
		if (!DeviceUtils.checkLogin(BusinDetailActivity.getContext(activity))) {
			EventLogger.logEvent(BusinDetailActivity.getContext(activity), "reLoginOrder");
		} else {
			EventLogger.logEvent(BusinDetailActivity.getContext(activity), "confirmOrder");
			// 跳转到「服务预订无订单」界面
			Intent intent = new Intent(BusinDetailActivity.getContext(activity),
					BusinNoOrderActivity.class);
			intent.putParcelableArrayListExtra("com.welnelio.carmanager.EXTRA.BUSIN_SOU_LIST",
					BusinDetailActivity.getSelectedServices(activity));
			intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", info.getB_id());
			intent.putExtra("com.welnelio.carmanager.EXTRA_BUSIN_NAME", info.getB_name());
			// Request code 100 lets the activity match the returned result to this launch. The
			// total price is refreshed right after the launch, without waiting for a result.
			activity.startActivityForResult(intent, 100);
			BusinDetailActivity.refreshTotalPrice(activity);

		}
	}
	

}
