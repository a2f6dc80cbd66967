/*
 * Keeps OrderEditActivity's selected-services list in step with one row's checkbox. It adds or
 * removes the row's service and then asks the activity to refresh its total.
 */
package com.welnelio.carmanager;

import android.widget.CompoundButton;

import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.orders.OrderEditActivity;

class ServiceCheckListener implements CompoundButton.OnCheckedChangeListener {

    final BusinDetailServiceAdapter adapter;
    private final BusinSoulist item;

    ServiceCheckListener(BusinDetailServiceAdapter adapter, BusinSoulist item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            OrderEditActivity.getSelectedServices(adapter.activity).add(item);
        } else {
            // remove drops only the first equal entry, so a service listed twice in the selection
            // stays in it once.
            OrderEditActivity.getSelectedServices(adapter.activity).remove(item);
        }

        adapter.activity.updateTotalPrice();
    }
}
