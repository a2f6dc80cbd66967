/*
 * Handles the reply to an order notification request from the order confirmation screen. It opens
 * GoodsListDetailActivity for the same order id and closes the confirmation screen.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.NotifyProductResponse;
import com.welnelio.carmanager.mall.GoodsListDetailActivity;
import com.welnelio.carmanager.mall.OrderConfirmActivity;

/**
 * 设置订单状态
 * 
 */
public class OrderStateRequestListener2 extends DialogRequestListener {

	final OrderConfirmActivity activity;
	public OrderStateRequestListener2(OrderConfirmActivity activity,
			Context context, boolean isShowDialog) {
		super(context, isShowDialog);
		this.activity = activity;
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (this.isCanceled) {
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 result) {
		// The cast assumes a NotifyProductResponse; any other response type throws
		// ClassCastException.
		onOrderNotified((NotifyProductResponse) result);
		
	}

	public void onOrderNotified(NotifyProductResponse result) {
		// The reply's contents are never read; any success leads straight to the order detail.
		super.onRequestSuccess(result);
		Log.i("111111", "request success set order state equals 3");
		Intent intent = new Intent(
				activity,
				GoodsListDetailActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", OrderConfirmActivity.getOrderId(activity));
		activity.startActivity(intent);
		// Finishing removes the confirmation screen, so going back from the detail screen does not
		// return to it.
		activity.finish();
	}

}
