/*
 * Handles the reply to a request that cancels one order in a UserOrderAdapter2. On success it
 * removes the order from the adapter, shows a toast and broadcasts on "com.broadcast.orderlist".
 * On failure it shows a failure toast. The base class handles each callback first.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

final class CancelOrderRequestListener extends DialogRequestListener {
	final UserOrderAdapter2 adapter;
	
	private UserOrder order;

	public CancelOrderRequestListener(UserOrderAdapter2 adapter, UserOrder o) {
		super(adapter.context, true);
		this.adapter = adapter;
		this.order = o;
	}

	public void handleCancelSuccess(BasalResponse basalResp) {
		super.onRequestSuccess(basalResp);
		adapter.removeOrder(order);
		ToastUtils.showToast(adapter.context, R.string.favorites_cancel_success);
		// The broadcast is sent after the removal and toast, and its "msg" extra is always 0.
		Intent countIntent = new Intent("com.broadcast.orderlist");
		countIntent.putExtra("msg", 0);
		adapter.context.sendBroadcast(countIntent);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		ToastUtils.showToast(adapter.context, R.string.favorites_cancel_failed);
	}
	
	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast expects a BasalResponse; any other response type throws ClassCastException
		// here.
		handleCancelSuccess((BasalResponse) response);
	}
}
