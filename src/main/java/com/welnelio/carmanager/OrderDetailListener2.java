/*
 * Handles the order detail response for the UnPaid screen. On success it copies the order detail,
 * its service list, tickets and business name into UnPaid, then asks UnPaid to show the detail.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailResponse;
import com.welnelio.carmanager.orders.UnPaid;

import java.util.ArrayList;

public class OrderDetailListener2 extends DialogRequestListener {

	final UnPaid unPaid;

	public OrderDetailListener2(UnPaid unPaid, Context context) {
		super(context);
		this.unPaid = unPaid;
	}

	@Override
	public void onRequestSuccess(BaseResponse2 baseResponse) {
		// The response is cast without a check, so this listener must be paired with an order
		// detail request.
		handleOrderDetail((GetOrderDetailResponse) baseResponse);
	}

	@Override
	public void onRequestFailure(RequestError requestError) {
		super.onRequestFailure(requestError);
		if (isCanceled) {
		}
	}

	public void handleOrderDetail(GetOrderDetailResponse orderDetailResponse) {
		// The base success handling runs before the null check, so it also runs for a null
		// response.
		super.onRequestSuccess(orderDetailResponse);
		if (orderDetailResponse != null) {
			UnPaid.setOrderDetail(unPaid, orderDetailResponse.getOrderDetail());
			UnPaid.setServices(unPaid, UnPaid.getOrderDetail(unPaid).getBusinlist());
			if (UnPaid.getTickets(unPaid) == null) {
				UnPaid.setTickets(unPaid, new ArrayList());
			}
			UnPaid.setTickets(unPaid, UnPaid.getOrderDetail(unPaid).getTickets());
			UnPaid.setBusinName(unPaid, UnPaid.getOrderDetail(unPaid).getBusinInfo().getB_name());
			unPaid.showOrderDetail(UnPaid.getOrderDetail(unPaid));
		}
	}

}
