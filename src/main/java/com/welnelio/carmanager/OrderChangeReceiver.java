/*
 * Broadcast receiver that turns the integer "msg" extra of an incoming intent into a page
 * selection on the order list activity.
 */
package com.welnelio.carmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnelio.carmanager.orders.OrderListActivity;

public class OrderChangeReceiver extends BroadcastReceiver {

	final OrderListActivity activity;

	private OrderChangeReceiver(OrderListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored; this constructor only forwards to the private one.
	 */
	public OrderChangeReceiver(OrderListActivity activity, OrderChangeReceiver unused) {
		this(activity);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without the extra is treated as 0.
		int mark = intent.getIntExtra("msg", 0);
		Log.e("", mark + "");
		OrderListActivity.selectPageFor(activity, mark);
	}
}
