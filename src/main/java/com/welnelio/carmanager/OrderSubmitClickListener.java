/*
 * When the submit control is clicked, builds an order request from the confirm screen's current
 * state and sends it through the activity's request manager. OrderSubmitRequestListener handles
 * the reply and shows a dialog while the request runs.
 */
package com.welnelio.carmanager;

import android.util.Log;
import android.view.View;

import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GoodsListRequset;
import com.welnelio.carmanager.mall.OrderConfirmActivity;

import java.util.ArrayList;

public class OrderSubmitClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    public OrderSubmitClickListener(OrderConfirmActivity aThis) {
        this.activity = aThis;
    }

    @Override
    public void onClick(View v) {
        GoodsListRequset requestData = new GoodsListRequset();
        requestData.order_username = OrderConfirmActivity.getOrderService(activity).getUserNo();
        requestData.order_name = OrderConfirmActivity.getProductNameText(activity).getText().toString();
        requestData.order_userno = OrderConfirmActivity.getOrderService(activity).getUserNo();
        requestData.pd_id = OrderConfirmActivity.getProductId(activity);
        requestData.order_price = OrderConfirmActivity.getPayAmount(activity);
        requestData.b_id = OrderConfirmActivity.getProductDetail(activity).getBusin().getbId();
        // The quantity is parsed from the displayed text, so a non-numeric value throws
        // NumberFormatException before any request is sent.
        requestData.pd_amount = Integer.parseInt(OrderConfirmActivity.getPurchaseNumberText(activity).getText().toString());
        requestData.order_total_price = OrderConfirmActivity.getPayAmount(activity);
        // A selected ticket is sent as a one-element list; with no ticket selected, the tickets
        // field keeps its default.
        if (OrderConfirmActivity.getSelectedTicket(activity) != null) {
            ArrayList<TicketInfo> ticketList = new ArrayList<TicketInfo>();
            ticketList.add(OrderConfirmActivity.getSelectedTicket(activity));
            requestData.tickets = ticketList;
        }

        Log.i("orderPayInfo", "new request success");

        // The activity serves both as the owning screen and as the dialog context, and true turns
        // the dialog on.
        activity.getRequestManager().execute(requestData,
                new OrderSubmitRequestListener(activity, activity, true));
    }
}
