/*
 * Timer task that, on each run, asks the server for the current order's detail and hands the reply
 * to UnpaidOrderDetailListener with the progress dialog turned off, so repeated polling stays
 * silent.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.reqresp.GetOrderDetailRequest;
import com.welnelio.carmanager.orders.OrderWaiting;

import java.util.TimerTask;

/**
 * 轮询订单详情的定时任务。
 */
public class OrderDetailPollTask2 extends TimerTask {

    final OrderWaiting activity;

    public OrderDetailPollTask2(final OrderWaiting activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // The order id is read on every run, not captured at construction.
        GetOrderDetailRequest request = new GetOrderDetailRequest(OrderWaiting.getOrderId(activity));
        activity.getRequestManager().execute(request,
                new UnpaidOrderDetailListener(activity, OrderWaiting.getActivityContext(activity), false));

    }

}
