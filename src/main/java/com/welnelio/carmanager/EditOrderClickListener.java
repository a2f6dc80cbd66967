/*
 * Submits edits to an existing order from OrderEditActivity. With at least one service selected it
 * sends an EditOrderRequest carrying the order id, the recomputed total and the service details,
 * and EditOrderRequestListener handles the answer. With none selected it only shows a toast.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.reqresp.EditOrderRequest;
import com.welnelio.carmanager.orders.OrderEditActivity;

public class EditOrderClickListener implements View.OnClickListener {

    final OrderEditActivity activity;

    public EditOrderClickListener(OrderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (OrderEditActivity.getSelectedServices(activity).size() > 0) {
            EditOrderRequest req = new EditOrderRequest();
            req.orderid = OrderEditActivity.getOrderId(activity);
            // Price and detail are computed from the same selection and the same VIP flag.
            req.newprice = PriceCalculator.getTotalSoulistPrice(OrderEditActivity.getSelectedServices(activity), OrderEditActivity.getVipFlag(activity));
            req.detail = PriceCalculator.buildOrderServices(OrderEditActivity.getSelectedServices(activity), OrderEditActivity.getVipFlag(activity));
            activity.getRequestManager().execute(req, new EditOrderRequestListener(activity, OrderEditActivity.getActivityContext(activity), true));
        } else {
            ToastUtils.showToastText(OrderEditActivity.getActivityContext(activity), activity.getResources().getString(R.string.service_null_text));
        }
    }
}
