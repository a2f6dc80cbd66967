/*
 * Loads a violation order's detail into OrderViolationWaiting. The response message is stored as
 * the violation id, and it is shown as a toast when resultcode is "1". A non-null detail then
 * supplies the violation items and the handling state, and the page is drawn through
 * showWaitingPage. A null detail leaves those values as they were.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetIlleOrderDetailRespone;
import com.welnelio.carmanager.orders.OrderViolationWaiting;

/**
 * 订单详情请求监听器。
 */

public class ViolationOrderDetailListener extends DialogRequestListener {

    final OrderViolationWaiting activity;

    public ViolationOrderDetailListener(final OrderViolationWaiting activity, Context context, boolean useDialog) {

        super(context, useDialog);
        this.activity = activity;
    }

    public void handleOrderDetail(GetIlleOrderDetailRespone response) {
        super.onRequestSuccess(response);
        // The message is stored even when the detail turns out to be null.
        OrderViolationWaiting.setViolationId(activity, response.getMessage());
        if ("1".equals(response.getResultcode())) {
            ToastUtils.showToastText(OrderViolationWaiting.getContext(activity), OrderViolationWaiting.getViolationId(activity));
        }
        OrderViolationWaiting.setOrderDetail(activity, response.illeDetialInfo);
        if (OrderViolationWaiting.getOrderDetail(activity) != null) {
            OrderViolationWaiting.setViolationItems(activity, OrderViolationWaiting.getOrderDetail(activity).getmGetViolationsDetialInfo());
            OrderViolationWaiting.setHandState(activity, OrderViolationWaiting.getOrderDetail(activity).getOrderState());
            // The first success only sets the refreshing flag; each later one finds it set and
            // stops the list refresh.
            if (OrderViolationWaiting.isRefreshing(activity)) {
                OrderViolationWaiting.getListView(activity).stopRefresh();
            } else {
                OrderViolationWaiting.setRefreshing(activity, true);
            }
            // Runs last, after the items and the handling state have been stored.
            activity.showWaitingPage(OrderViolationWaiting.getOrderDetail(activity));

        }

    }

    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        if (!isCanceled) {
            ToastUtils.showToast(OrderViolationWaiting.getContext(activity), R.string.order_failed);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // The response must be a GetIlleOrderDetailRespone; any other type throws
        // ClassCastException.
        handleOrderDetail((GetIlleOrderDetailRespone) response);
    }

}
