package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

/**
 * Handles the result of an order delete request. On success it drops the row and broadcasts
 * "msg" 0 so the list activity reselects a page.
 */
final class CancelFavoriteListener extends DialogRequestListener {

	final OrderListFragment fragment;
	private UserOrder order;

	public CancelFavoriteListener(OrderListFragment fragment, UserOrder order) {
		super(fragment.context, true);
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onRequestFailure(RequestError exception) {
		super.onRequestFailure(exception);
		ToastUtils.showToast(fragment.context,
				R.string.favorites_cancel_failed);
	}

	public void onCancelSuccess(BasalResponse result) {
		super.onRequestSuccess(result);
		fragment.orderAdapter.removeOrder(order);
		ToastUtils.showToast(fragment.context,
				R.string.favorites_cancel_success);
		
		Intent star = new Intent("com.broadcast.orderlist");
		star.putExtra("msg", 0);
		fragment.getActivity().sendBroadcast(star);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 result) {
		// The cast assumes the delete request's response type.
		onCancelSuccess((BasalResponse)result);
	}
}
