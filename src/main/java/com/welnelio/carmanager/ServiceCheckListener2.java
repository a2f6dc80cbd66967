/*
 * Reacts to a service row's checkbox. Checking adds the row's service to the activity's selected
 * set and shows the order bar if it is hidden, unchecking removes the service, and the total price
 * is refreshed after each change. Each instance is tied to one service and made on each bind.
 */
package com.welnelio.carmanager;

import android.widget.CompoundButton;

import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

final class ServiceCheckListener2 implements
        CompoundButton.OnCheckedChangeListener {

    private final BusinSoulist soulist;

    final BusinDetailServiceAdapter2 adapter;

    ServiceCheckListener2(final BusinDetailServiceAdapter2 adapter,
            final BusinSoulist soulist) {
        this.adapter = adapter;
        this.soulist = soulist;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
            final boolean isChecked) {
        if (isChecked) {
            BusinDetailActivity.getSelectedServices(adapter.activity).add(soulist);
            // The order bar appears on the first checked service, and the total is refreshed right
            // after it shows.
            if (!BusinDetailActivity.getOrderItemView(adapter.activity).isShown()) {
            	adapter.activity.showOrderBar();
            	BusinDetailActivity.refreshTotalPrice(adapter.activity);
            }
        } else {
            BusinDetailActivity.getSelectedServices(adapter.activity).remove(soulist);
        }
        BusinDetailActivity.refreshTotalPrice(adapter.activity);
    }

}
