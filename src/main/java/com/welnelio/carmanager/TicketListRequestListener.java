/*
 * Fills BusinNoOrderActivity's coupon row from the user's ticket list. The raw list is kept as the
 * usable tickets, and those with c_biz_type 2 or 3 are filtered out of the activity's tickets
 * list. The row then either shows the no_useble_coupons text in gray or opens TicketSelect through
 * TicketSelectClickListener.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetMyTicketRespone;
import com.welnelio.carmanager.orders.BusinNoOrderActivity;

import java.util.ArrayList;

public class TicketListRequestListener extends DialogRequestListener {

    final BusinNoOrderActivity activity;

    public TicketListRequestListener(BusinNoOrderActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    public void showTickets(GetMyTicketRespone response) {
        super.onRequestSuccess(response);
        RelativeLayout layout_ticket_selecte = (RelativeLayout) activity.findViewById(R.id.layout_ticket_selecte);
        // A fresh list each time, because the loop below only appends; reusing the old list would
        // pile up tickets across repeated loads.
        BusinNoOrderActivity.setTickets(activity, new ArrayList<TicketInfo>());
        /**
         * 获取优惠券信息
         */
        BusinNoOrderActivity.setUsableTickets(activity, new ArrayList<TicketInfo>());
        // Overwrites the empty list set just above; a null ticket list from the response is caught
        // by the check below.
        BusinNoOrderActivity.setUsableTickets(activity, response.getTicketList());

        if (BusinNoOrderActivity.getUsableTicketsOf(activity) == null || BusinNoOrderActivity.getUsableTicketsOf(activity).size() == 0)
        {
            BusinNoOrderActivity.getTicketNameText(activity).setTextColor(BusinNoOrderActivity.getHostResources(activity).getColor((R.color.text_color_light_gray)));
            BusinNoOrderActivity.getTicketNameText(activity).setText(activity.getResources() .getString(R.string.no_useble_coupons));
            BusinNoOrderActivity.getTicketPriceText(activity).setVisibility(View.GONE);
            // With no tickets at all, the price text and the ic_back arrow are hidden as well.
            activity.findViewById(R.id.ic_back).setVisibility(View.GONE);
        }
        else
        {
            for (int i = 0; i < BusinNoOrderActivity.getUsableTicketsOf(activity).size(); i++) {
                TicketInfo item = (TicketInfo) BusinNoOrderActivity.getUsableTicketsOf(activity).get(i);
                // Tickets of type 2 or 3 are skipped. For example, usable types 1, 2, 3, 1 leave
                // the two type-1 tickets in the list, and the row becomes clickable.
                if (item.getC_biz_type() == 2 || item.getC_biz_type() == 3) {
                    continue;
                } else {
                    BusinNoOrderActivity.getTickets(activity).add(item);
                }
            }

            if (BusinNoOrderActivity.getTickets(activity).size() == 0) {
                // Disabled so the row does not respond to taps when filtering left no ticket to
                // choose.
                layout_ticket_selecte.setEnabled(false);
                BusinNoOrderActivity.getTicketNameText(activity).setTextColor(BusinNoOrderActivity.getHostResources(activity).getColor(R.color.text_color_light_gray));
                BusinNoOrderActivity.getTicketPriceText(activity).setText("");
                BusinNoOrderActivity.getTicketNameText(activity).setText(activity.getResources().getString(R.string.no_useble_coupons));
            } else {
                layout_ticket_selecte.setOnClickListener(new TicketSelectClickListener(this));
            }
        }
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
        if (isCanceled) {

        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 baseResponse) {
        // Expects a GetMyTicketRespone; other subtypes fail this cast.
        showTickets((GetMyTicketRespone)baseResponse);
    }
}
