/*
 * Handles the response to an order-state update sent from OrderPay. If OrderPay has a pending
 * reload, the flag is cleared and the order is reloaded instead of checking the result. Otherwise
 * a successful response with state 3 or 4 opens PayComplete, sends a com.broadcast.orderlist
 * broadcast with msg 3 and closes the pay screen. Any other response shows a payment-failed toast.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.SetOrderStateResponse;
import com.welnelio.carmanager.orders.OrderPay;
import com.welnelio.carmanager.orders.PayComplete;

/**
 * 订单支付HTTP请求回调，处理订单支付回调
 * 
 */
public class SetOrderStateRequestListener extends DialogRequestListener {
	final OrderPay pay;

	public SetOrderStateRequestListener(OrderPay orderpay, Context context,
			boolean flag) {
		super(context, flag);
		pay = orderpay;
	}

	public void handlePayResult(SetOrderStateResponse gettimehttpResponse) {
		super.onRequestSuccess(gettimehttpResponse);

		// The pending-reload check comes first, so while it is set even a successful payment
		// response does not navigate.
		if (OrderPay.isReloadPending(pay)) {
			OrderPay.setReloadPending(pay, false);
			OrderPay.reloadOrder(pay);
		} else {
			// A null response, an unsuccessful one, or any state other than 3 or 4 falls through
			// to the failure toast.
			if (gettimehttpResponse != null
					&& gettimehttpResponse.isSuccess()
					&& (gettimehttpResponse.getInfo().getOrderstate() == 3 || gettimehttpResponse
							.getInfo().getOrderstate() == 4)) {
				Intent intent = new Intent(pay, PayComplete.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", OrderPay.getOrderId());
				intent.putExtra("isShowCommentBox", OrderPay.isShowCommentBox(pay));
				pay.startActivity(intent);
				Intent intent2 = new Intent("com.broadcast.orderlist");
				intent2.putExtra("msg", 3);
				pay.sendBroadcast(intent2);
				// The screen finishes only after PayComplete is started and the broadcast is sent,
				// so it leaves the back stack once the next screen is already on its way.
				pay.finish();
			} else {
				ToastUtils.showToastText(OrderPay.getPayContext(pay), pay
						.getResources().getString(R.string.payment_failed));
			}
		}
	}

	public void onRequestFailure(RequestError requesterror) {
		super.onRequestFailure(requesterror);
		if (isCanceled) {
			return;
		}
	}

	public void onRequestSuccess(BaseResponse2 baseresponse) {
		handlePayResult((SetOrderStateResponse) baseresponse);
	}
}
