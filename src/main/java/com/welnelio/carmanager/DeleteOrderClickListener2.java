/*
 * Click handler for an order row's delete area. It sends a DelOrderListRequest with the order id
 * through the activity's request manager, and CancelOrderRequestListener gets the result.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.base.BaseSpiceActivity;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.DelOrderListRequest;

class DeleteOrderClickListener2 implements View.OnClickListener {

	private final UserOrder order;
	final UserOrderAdapter2 adapter;

	DeleteOrderClickListener2(UserOrderAdapter2 adapter, UserOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is cast to BaseSpiceActivity, so the adapter must be built with
		// one.
		DelOrderListRequest request = new DelOrderListRequest(order.getOrderid());
		((BaseSpiceActivity)adapter.context).getRequestManager().execute(
				request, new CancelOrderRequestListener(adapter, order));
	}
}
