/*
 * Click handler for a row's delete action. It sends a delete request carrying the row's order id
 * through the owning activity's request manager, and CancelFavoriteListener handles the result,
 * removing the row on success.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.DelOrderListRequest;

class DeleteOrderClickListener implements View.OnClickListener {
	final UserOrderAdapter adapter;
	private final UserOrder order;

	DeleteOrderClickListener(UserOrderAdapter adapter, UserOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {

		DelOrderListRequest request =  new DelOrderListRequest(
				order.getOrderid());
		adapter.fragment.activity.getRequestManager().execute(request,
				new CancelFavoriteListener(adapter.fragment, order));
	}
}
