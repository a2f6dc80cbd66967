/*
 * Click handler that calls OrderWaiting.showQrCode for the waiting-order screen each time the view
 * is clicked.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.OrderWaiting;

public class WaitingRefreshClickListener implements View.OnClickListener {

    final OrderWaiting activity;

    public WaitingRefreshClickListener(final OrderWaiting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderWaiting.showQrCode(activity);
    }

}
