/*
 * Receives the order-list response for one fragment. On success it passes the orders and message
 * to onOrdersLoaded; on failure it stops the refresh spinner and shows a toast.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.reqresp.GetUserOrderResponse;

final class OrderQueryListener extends BaseRequestListener {

	final OrderListFragment fragment;

	public OrderQueryListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRequestFailure(RequestError exception) {
		super.onRequestFailure(exception);
		// Keep data in case of error
		fragment.listView.stopRefresh();
		ToastUtils.showToast(fragment.context,
				R.string.query_failed);
	}

	public void onOrderListSuccess(GetUserOrderResponse result) {
		super.onRequestSuccess(result);

		fragment.onOrdersLoaded(result.getOrderList(), result.getMessage());
	}

	@Override
	public void onRequestSuccess(BaseResponse2 result) {
		// Every success response is cast to GetUserOrderResponse; any other type throws
		// ClassCastException.
		onOrderListSuccess((GetUserOrderResponse)result);
	}
}
