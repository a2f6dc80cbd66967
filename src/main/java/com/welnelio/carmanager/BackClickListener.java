/*
 * Click handler that closes the order list screen by calling finish on the OrderListActivity it
 * was built with.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.OrderListActivity;

public class BackClickListener implements View.OnClickListener {

    final OrderListActivity activity;

    public BackClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
