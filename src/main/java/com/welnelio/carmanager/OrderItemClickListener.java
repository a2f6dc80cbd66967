/*
 * Opens the detail screen for one order when its row is clicked, choosing the target from the
 * order's subtype and state. Subtypes 2, 3 and 4 to 9 open WebViewActivity with a URL built from
 * the order id, the user number and the city code. Subtypes 10 and 1 open native order screens.
 * States 101 to 105 open the goods detail screen whatever the subtype. Each web branch overwrites
 * the adapter's shared intent and title fields, and title ends up holding the URL.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.mall.GoodsListDetailActivity;
import com.welnelio.carmanager.orders.OrderViolationWaiting;
import com.welnelio.carmanager.orders.OrderWaiting;
import com.welnelio.carmanager.orders.PayComplete;
import com.welnelio.carmanager.orders.UnPaid;

class OrderItemClickListener implements View.OnClickListener {

	final UserOrderAdapter2 adapter;

	private final UserOrder order;

	OrderItemClickListener(UserOrderAdapter2 adapter, UserOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		// A null order makes the click do nothing, and no event is logged.
		if (order != null) {
			EventLogger.logEvent(adapter.context, "orderDetail");
			// Each branch is a separate if, so the state check at the end still runs after any
			// subtype branch; for example, subtype 2 with state 101 starts both WebViewActivity
			// and GoodsListDetailActivity.
			if (order.getOrdersubtype() == 2) {
				adapter.intent = new Intent(adapter.context.getApplicationContext(),
						WebViewActivity.class);
				adapter.title = UrlConfig.getZcOrderDetailUrl(order.getOrderid(),
						adapter.callback.getUserNo(), adapter.configuration.getCityCode());
				adapter.intent.putExtra("url", adapter.title);
				adapter.intent.putExtra("title", adapter.context.getResources().getString(
						R.string.rent_car));
				adapter.context.startActivity(adapter.intent);
			}
			
			// Subtype 10 passes only the order id to OrderViolationWaiting, using a local Intent
			// rather than the adapter's field.
			if (order.getOrdersubtype() == 10) {
				Intent intent = new Intent(adapter.context, OrderViolationWaiting.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", order.getOrderid());
				adapter.context.startActivity(intent);
			}
			
			//代驾
			if (order.getOrdersubtype() == 3) {
				adapter.intent = new Intent(adapter.context.getApplicationContext(),
						WebViewActivity.class);
				adapter.title = UrlConfig.getDjOrderDetailUrl(order.getOrderid(),
						adapter.callback.getUserNo(), adapter.configuration.getCityCode());
				adapter.intent.putExtra("url", adapter.title);
				adapter.intent.putExtra("title", adapter.context.getResources().getString(
						R.string.designated_driving));
				adapter.context.startActivity(adapter.intent);
			}
			
			// Subtypes 4 through 9 share one web page, the order view of the server.
			if (order.getOrdersubtype() >= 4 && order.getOrdersubtype() <= 9) {
				adapter.intent = new Intent(adapter.context.getApplicationContext(), WebViewActivity.class);
				adapter.title = UrlConfig.getGuohuViewUrl(order.getOrderid(),
						adapter.callback.getUserNo(), adapter.configuration.getCityCode());
				adapter.intent.putExtra("url", adapter.title);
				adapter.intent.putExtra("title",
						adapter.context.getResources().getString(R.string.title_busin_orderwaiting));
				adapter.context.startActivity(adapter.intent);
			}
			
			// For subtype 1, states 0 and 1 open OrderWaiting, state 2 opens UnPaid, and states 3,
			// 4, 98 and 99 open PayComplete; any other state opens nothing from this block.
			if (order.getOrdersubtype() == 1) {
				if (order.getOrderstate() == 0 || order.getOrderstate() == 1) {
					Intent intent = new Intent(adapter.context, OrderWaiting.class);
					intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", order.getOrderid());
					adapter.context.startActivity(intent);
				}
				// 待支付
				if (order.getOrderstate() == 2) {
					Intent intent = new Intent(adapter.context, UnPaid.class);
					intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", order.getOrderid());
					adapter.context.startActivity(intent);
				}
				// 已支付
				if (order.getOrderstate() == 98 || order.getOrderstate() == 99
						|| order.getOrderstate() == 4 || order.getOrderstate() == 3) {
					Intent intent = new Intent(adapter.context,
							PayComplete.class);
					intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", order.getOrderid());
					adapter.context.startActivity(intent);
				}
			}
			// This state range is checked for every subtype, not only subtype 1.
			if (order.getOrderstate() == 101 || order.getOrderstate() == 102
					|| order.getOrderstate() == 103 || order.getOrderstate() == 104 || order.getOrderstate() == 105) {
				Intent intent = new Intent(adapter.context, GoodsListDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", order.getOrderid());
				adapter.context.startActivity(intent);
			}
		}
	}

}
