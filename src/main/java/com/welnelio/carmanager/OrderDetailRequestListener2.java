/*
 * Handles the order-detail response for OrderPay. It copies the detail, business list, original
 * order state, tickets and business name into the screen, then asks the screen to render the
 * detail. A null response shows a failure toast. A failed request shows the same toast, but only
 * when the request was not canceled.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.util.Log;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailResponse;
import com.welnelio.carmanager.orders.OrderPay;

import java.util.ArrayList;

/**
 * 获取订单详情列表HTTP请求回调函数
 * 
 */
public class OrderDetailRequestListener2 extends DialogRequestListener {
	final OrderPay pay;

	public OrderDetailRequestListener2(OrderPay orderpay, Context context,
			boolean flag) {
		super(context, flag);
		pay = orderpay;
	}

	public void handleOrderDetail(GetOrderDetailResponse getorderdetailresponse) {
		// The parent's success handling runs before the null check, so it also runs when the
		// response is null.
		super.onRequestSuccess(getorderdetailresponse);

		if (getorderdetailresponse != null) {
			OrderPay.setOrderDetail(pay, getorderdetailresponse.getOrderDetail());
			OrderPay.setBusinList(pay,
					(ArrayList) OrderPay.getOrderDetail(pay).getBusinlist());
			OrderPay.setOriginalStatus(pay, OrderPay.getOrderDetail(pay).getOrderstate());
			Log.i("originalStatus: ", OrderPay.getOriginalStatus(pay) + "");
			OrderPay.setTickets(pay,
					(ArrayList) OrderPay.getOrderDetail(pay).getTickets());
			OrderPay.setBusinName(pay, OrderPay.getOrderDetail(pay).getBusinInfo()
					.getB_name());

			OrderPay.showOrderDetail(pay, OrderPay.getOrderDetail(pay));
		} else {
			ToastUtils.showToast(OrderPay.getPayContext(pay),
					R.string.get_busin_sou_list_failed);
		}
	}

	public void onRequestFailure(RequestError requesterror) {
		super.onRequestFailure(requesterror);
		if (!isCanceled) {
			ToastUtils.showToast(OrderPay.getPayContext(pay),
					R.string.get_busin_sou_list_failed);
		}
	}

	public void onRequestSuccess(BaseResponse2 baseresponse) {
		// The base response is cast to GetOrderDetailResponse, so any other response type throws
		// ClassCastException here.
		handleOrderDetail((GetOrderDetailResponse) baseresponse);
	}
}
