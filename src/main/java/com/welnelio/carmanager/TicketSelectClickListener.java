/*
 * Opens the TicketSelect screen with the filtered tickets of BusinNoOrderActivity and tells it
 * whether a coupon is already chosen. The result returns to the activity under request code 100.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.welnelio.carmanager.orders.BusinNoOrderActivity;
import com.welnelio.carmanager.orders.TicketSelect;

import java.util.ArrayList;

class TicketSelectClickListener implements View.OnClickListener {

    final TicketListRequestListener owner;

    TicketSelectClickListener(TicketListRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(BusinNoOrderActivity.getSelectedTicket(owner.activity) == null){
            // With no coupon chosen yet, the stored show flag is reset to 0 before leaving.
            BusinNoOrderActivity.getPrefs(owner.activity).setShowFlag(0);
        }
        Intent intent = new Intent(BusinNoOrderActivity.getActivityContext(owner.activity), TicketSelect.class);
        // The cast holds because showTickets installs an ArrayList as the tickets list.
        intent.putParcelableArrayListExtra("useableTickets", (ArrayList<? extends Parcelable>) BusinNoOrderActivity.getTickets(owner.activity));
        intent.putExtra("isproduct", 1);
        intent.putExtra("isCouponSelected",BusinNoOrderActivity.getSelectedTicket(owner.activity) != null);
        owner.activity.startActivityForResult(intent, 100);
    }
}
