/*
 * Click handler that opens BusinNoOrderActivity's time picker through showTimePicker, with the
 * same effect as RefreshClickListener.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.orders.BusinNoOrderActivity;

public class ReloadClickListener implements View.OnClickListener {

    final BusinNoOrderActivity activity;

    public ReloadClickListener(BusinNoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTimePicker();
    }
}
