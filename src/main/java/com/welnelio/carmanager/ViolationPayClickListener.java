/*
 * Opens the violation payment confirmation screen for the current order. It passes the order id,
 * plus the getPageCount, getRate and getTotalAmount figures under the keys "count",
 * "totalcommission" and "totalfine", which ViolationAdapter stored on OrderViolationWaiting.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welnelio.carmanager.car.violation.ConfirmationofpaymentVioActivity;
import com.welnelio.carmanager.orders.OrderViolationWaiting;

/**
 * 跳转到违章缴费确认页面的监听器
 */
public class ViolationPayClickListener implements View.OnClickListener {

    final OrderViolationWaiting activity;

    public ViolationPayClickListener(final OrderViolationWaiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, ConfirmationofpaymentVioActivity.class);
        intent.putExtra("VioalationsOrder", OrderViolationWaiting.getOrderId(activity));
        Bundle bundle = new Bundle();
        bundle.putInt("count", OrderViolationWaiting.getPageCount(activity));
        // The two totals are put as doubles, so the receiver has to read them with getDouble.
        bundle.putDouble("totalcommission", OrderViolationWaiting.getRate(activity));
        bundle.putDouble("totalfine", OrderViolationWaiting.getTotalAmount(activity));
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

}
