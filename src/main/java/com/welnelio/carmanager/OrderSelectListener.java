/*
 * Routes a tapped order in the order list to its detail screen, chosen by the order's subtype and
 * state. Rental, designated-driving and subtypes 4 through 9 open a WebViewActivity. Its URL is
 * built from the order id, the user number and the current city code, and the intent and URL are
 * stored on the fragment. Violation orders, subtype 1 and mall states open native activities that
 * receive the order id as an extra. Because the checks are independent ifs, an item that matches
 * several conditions starts every matching screen.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.mall.GoodsListDetailActivity;
import com.welnelio.carmanager.orders.OrderListActivity;
import com.welnelio.carmanager.orders.OrderViolationWaiting;
import com.welnelio.carmanager.orders.OrderWaiting;
import com.welnelio.carmanager.orders.PayComplete;
import com.welnelio.carmanager.orders.UnPaid;

/**
 * 订单列表项选择监听器，监听列表项选择
 * @ClassName: OrderSelectListener
 * 
 */
class OrderSelectListener implements ItemSwipeListener<UserOrder> {
	/**
	 * This adapter supplies the context, and its fragment supplies the activity, user data,
	 * resources and intent fields used for navigation.
	 */
	final UserOrderAdapter host;

	OrderSelectListener(UserOrderAdapter userOrderAdapter) {
		host = userOrderAdapter;
	}

	/**
	 * 选择将要处理的订单项
	 * @param item
	 */
	@Override
	public void onItemClick(UserOrder item) {
		// A null item is ignored, and no event is logged for it.
		if (item != null) {
			EventLogger.logEvent(host.context3, "orderDetail");

			// 租车
			if (item.getOrdersubtype() == 2) {
				// The web-view intents use the application context and are launched from the
				// fragment, while the native screens are launched from the fragment's activity.
				host.fragment.intent = new Intent(host.fragment.getActivity()
						.getApplicationContext(), WebViewActivity.class);
				host.fragment.orderUrl = UrlConfig.getZcOrderDetailUrl(item.getOrderid(),
						host.fragment.dataHelper.getUserNo(),
						OrderListActivity.currentConfiguration.getCityCode());
				host.fragment.intent.putExtra("url", host.fragment.orderUrl);
				host.fragment.intent.putExtra("title", host.fragment
						.getResources().getString(R.string.rent_car));
				host.fragment.startActivity(host.fragment.intent);
			}

			// 违章处理
			if (item.getOrdersubtype() == 10) {
				Intent intent = new Intent(host.context3,
						OrderViolationWaiting.class);
				// Native order screens read the order id from this extra key.
				intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID",
						item.getOrderid());
				host.fragment.getActivity().startActivity(intent);
			}

			// 代驾
			if (item.getOrdersubtype() == 3) {
				host.fragment.intent = new Intent(host.fragment.getActivity()
						.getApplicationContext(), WebViewActivity.class);
				host.fragment.orderUrl = UrlConfig.getDjOrderDetailUrl(item.getOrderid(),
						host.fragment.dataHelper.getUserNo(),
						OrderListActivity.currentConfiguration.getCityCode());
				host.fragment.intent.putExtra("url", host.fragment.orderUrl);
				host.fragment.intent.putExtra("title", host.fragment
						.getResources().getString(R.string.designated_driving));
				host.fragment.startActivity(host.fragment.intent);
			}

			// Subtypes 4 to 9 inclusive share the same view URL and title. For example, subtype 7
			// takes this branch and subtype 10 does not.
			if (item.getOrdersubtype() >= 4 && item.getOrdersubtype() <= 9) {
				host.fragment.intent = new Intent(host.fragment.getActivity()
						.getApplicationContext(), WebViewActivity.class);
				host.fragment.orderUrl = UrlConfig.getGuohuViewUrl(item.getOrderid(),
						host.fragment.dataHelper.getUserNo(),
						OrderListActivity.currentConfiguration.getCityCode());
				host.fragment.intent.putExtra("url", host.fragment.orderUrl);
				host.fragment.intent.putExtra("title", host.fragment
						.getResources().getString(R.string.title_busin_orderwaiting));
				host.fragment.startActivity(host.fragment.intent);
			}

			if (item.getOrdersubtype() == 1) {
				// For subtype 1 the state picks the screen: 0 or 1 opens OrderWaiting, 2 opens
				// UnPaid, and 3, 4, 98 or 99 opens PayComplete. Any other state opens nothing from
				// this block.
				if (item.getOrderstate() == 0 || item.getOrderstate() == 1) {
					Intent intent = new Intent(host.context3,
							OrderWaiting.class);
					intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID",
							item.getOrderid());
					host.fragment.getActivity().startActivity(intent);
				}

				if (item.getOrderstate() == 2) {
					Intent intent = new Intent(host.context3, UnPaid.class);
					intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID",
							item.getOrderid());
					host.fragment.getActivity().startActivity(intent);
				}

				if (item.getOrderstate() == 98 || item.getOrderstate() == 99
						|| item.getOrderstate() == 4 || item.getOrderstate() == 3) {
					Intent intent = new Intent(host.context3, PayComplete.class);
					intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID",
							item.getOrderid());
					host.fragment.getActivity().startActivity(intent);
				}
			}

			// 商城
			if (item.getOrderstate() == 101 || item.getOrderstate() == 102
					|| item.getOrderstate() == 103 || item.getOrderstate() == 104
					|| item.getOrderstate() == 105) {
				// Mall states 101 to 105 are tested regardless of subtype, so a subtype-2 order in
				// state 103 would open both the rental web page and the goods detail.
				Intent intent = new Intent(host.context3, GoodsListDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", item.getOrderid());
				host.fragment.getActivity().startActivity(intent);
			}
		}
	}
}
