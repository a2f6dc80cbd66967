/*
 * Broadcast receiver bound to a coupon list activity. onReceive returns early for a null intent
 * and then compares the action with a fixed string.
 */
package com.welnelio.carmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.search.busin.CouponListActivity;

public final class CouponUpdateReceiver extends BroadcastReceiver {

    final CouponListActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null) {
            return;
        }

        String action = intent.getAction();

        // Calling equals on the literal means a null action simply fails the test.
        if(" com.welnelio.carmanager.ACTION_UPDATE_COUPON".equals(action)) {
        }
    }

    public CouponUpdateReceiver(CouponListActivity activity) {
        this.activity = activity;
    }

}
