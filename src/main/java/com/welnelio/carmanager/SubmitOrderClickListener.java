/*
 * Submit button for BusinNoOrderActivity. It validates the entered order data and, only if that
 * passes, logs a "submitOrder" event, submits, and resets the stored show flag to 0.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.BusinNoOrderActivity;

public class SubmitOrderClickListener implements View.OnClickListener {

    final BusinNoOrderActivity activity;

    public SubmitOrderClickListener(BusinNoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BusinNoOrderActivity.triggerValidate(activity);
        // Reads the result of the validation just triggered, so triggerValidate must run first.
        if (BusinNoOrderActivity.isInfoValidOf(activity)) {
            EventLogger.logEvent(BusinNoOrderActivity.getActivityContext(activity), "submitOrder");
            BusinNoOrderActivity.triggerSubmit(activity);
            BusinNoOrderActivity.getPrefs(activity).setShowFlag(0);
        }
    }
}
