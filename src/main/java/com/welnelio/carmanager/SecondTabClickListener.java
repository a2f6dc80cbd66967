/*
 * Switches the order screen to its product tab by reversing the first tab's header styling,
 * showing the product layer and hiding the service layer.
 */
package com.welnelio.carmanager;

import android.graphics.Color;
import android.view.View;

import com.welnelio.carmanager.orders.OrderListActivity;

public class SecondTabClickListener implements View.OnClickListener {

	final OrderListActivity activity;

	public SecondTabClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OrderListActivity.getCenterOrderText(activity).setBackgroundResource(
				R.drawable.bg_absolute_pager_indicator_tab_left_normal);
		OrderListActivity.getCenterGoodsText(activity).setBackgroundResource(
				R.drawable.bg_absolute_pager_indicator_tab_left_selected);
		OrderListActivity.getCenterGoodsText(activity).setTextColor(Color.WHITE);
		OrderListActivity.getCenterOrderText(activity).setTextColor(Color.parseColor("#029cda"));
		OrderListActivity.getProductLayer(activity).setVisibility(View.VISIBLE);
		OrderListActivity.getServiceLayer(activity).setVisibility(View.GONE);

		((OrderListFragment) OrderListActivity.getProductAdapter(activity).getItem(0)).markRefreshed();
	}
}
