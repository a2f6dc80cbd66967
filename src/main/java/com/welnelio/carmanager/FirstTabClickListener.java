/*
 * Switches the order screen to its service tab. It swaps the selected and normal backgrounds and
 * the text colors of the two header labels, then shows the service layer and hides the product
 * layer.
 */
package com.welnelio.carmanager;

import android.graphics.Color;
import android.view.View;

import com.welnelio.carmanager.orders.OrderListActivity;

public class FirstTabClickListener implements View.OnClickListener {

	final OrderListActivity activity;

	public FirstTabClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OrderListActivity.getCenterOrderText(activity).setBackgroundResource(
				R.drawable.bg_absolute_pager_indicator_tab_left_selected);
		OrderListActivity.getCenterGoodsText(activity).setBackgroundResource(
				R.drawable.bg_absolute_pager_indicator_tab_left_normal);
		// The goods label gets the fixed accent color and the order label turns white, the reverse
		// of what the second tab's handler sets.
		OrderListActivity.getCenterGoodsText(activity).setTextColor(Color.parseColor("#029cda"));
		OrderListActivity.getCenterOrderText(activity).setTextColor(Color.WHITE);
		OrderListActivity.getServiceLayer(activity).setVisibility(View.VISIBLE);
		OrderListActivity.getProductLayer(activity).setVisibility(View.GONE);
	}
}
