/*
 * Timer task that, on each run, requests the order detail for the activity's order id and hands
 * the reply to an OrderStateRequestListener.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.reqresp.GetOrderDetailRequest;
import com.welnelio.carmanager.mall.GoodsListDetailActivity;

import java.util.TimerTask;

public class OrderDetailPollTask extends TimerTask {

	final GoodsListDetailActivity activity;

	public OrderDetailPollTask(GoodsListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The order id is read from the activity at every run, not fixed when the task is built.
		GetOrderDetailRequest request = new GetOrderDetailRequest(
				GoodsListDetailActivity.getOrderId(activity));
		activity.getRequestManager().execute(
				request,
				new OrderStateRequestListener(activity,
						GoodsListDetailActivity.getActivityContext(activity),
						false));
	}
}
