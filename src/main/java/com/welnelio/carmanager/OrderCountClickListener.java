/*
 * Click handler that raises the shared count to odd, so the current fragment's refreshAdapter
 * swaps list adapters and then lowers the count back.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.OrderListActivity;

public class OrderCountClickListener implements View.OnClickListener {

	final OrderListActivity activity;

	public OrderCountClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OrderListActivity.count++;
		OrderListActivity.getCurrentFragment(activity).refreshAdapter();
	}
}
