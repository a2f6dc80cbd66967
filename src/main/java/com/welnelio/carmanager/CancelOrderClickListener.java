/*
 * Click handler for BusinNoOrderActivity that records a "cancelOrder" event through EventLogger
 * and then closes the screen with finish.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.BusinNoOrderActivity;

public class CancelOrderClickListener implements View.OnClickListener {

    final BusinNoOrderActivity activity;

    public CancelOrderClickListener(BusinNoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent(BusinNoOrderActivity.getActivityContext(activity), "cancelOrder");
        activity.finish();
    }
}
