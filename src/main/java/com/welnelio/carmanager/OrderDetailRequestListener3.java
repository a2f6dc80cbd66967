/*
 * Request listener that copies a fetched order detail into the waiting-order screen, storing
 * tickets and services before it renders the detail. The first successful reply only marks the
 * detail as loaded. Each later reply ends the list view's refresh instead.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailResponse;
import com.welnelio.carmanager.orders.OrderWaiting;

import java.util.ArrayList;

/**
 * 订单详情请求监听器。
 */
public class OrderDetailRequestListener3 extends DialogRequestListener {

    final OrderWaiting activity;

    public OrderDetailRequestListener3(final OrderWaiting activity, Context context, boolean useDialog) {
        super(context, useDialog);
        this.activity = activity;
    }

    public void handleDetailResponse(GetOrderDetailResponse response) {
        // The base class's success handling runs first, even when the response is null.
        super.onRequestSuccess(response);
        if (response != null) {
            OrderWaiting.setOrderDetail(activity, response.getOrderDetail());
            // Tickets are replaced only when the reply has them, so a reply without tickets keeps
            // the ones set earlier.
            if (OrderWaiting.getOrderDetail(activity).getTickets() != null) {
                OrderWaiting.setTickets(activity, OrderWaiting.getOrderDetail(activity).getTickets());
            }
            // The services list is cast to a raw ArrayList, so whatever getBusinlist returns must
            // be an ArrayList at runtime or this throws ClassCastException.
            OrderWaiting.setServices(activity, (ArrayList) OrderWaiting.getOrderDetail(activity).getBusinlist());
            OrderWaiting.showOrderDetail(activity, OrderWaiting.getOrderDetail(activity));
            // On the first reply the flag is false, so it is only set to true. Each later reply
            // finds it true and stops the list refresh.
            if (OrderWaiting.isDetailLoaded(activity)) {
                OrderWaiting.getOrderListView(activity).stopRefresh();
            } else {
                OrderWaiting.setDetailLoaded(activity, true);
            }

        }
    }

    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        if (isCanceled) {
        }

    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // The response must be a GetOrderDetailResponse; any other type throws ClassCastException
        // here.
        handleDetailResponse((GetOrderDetailResponse) response);

    }

}
