/*
 * Handles the ticket list returned for the coupon detail screen. It stores the list on the
 * activity and picks the ticket whose id equals the activity's coupon id. It refreshes the
 * activity only when a ticket is set.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetMyTicketRespone;
import com.welnelio.carmanager.search.busin.CouponDetailActivity;

import java.util.ArrayList;

public final class CouponDetailRequestListener extends DialogRequestListener {

    final CouponDetailActivity activity;

    public CouponDetailRequestListener(CouponDetailActivity fragment,
            Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = fragment;
    }

    public void handleTicketList(GetMyTicketRespone toyJsonObject) {
        super.onRequestSuccess(toyJsonObject);
        if (toyJsonObject != null) {
            CouponDetailActivity.setTickets(activity, toyJsonObject.getTicketList());
        }
        // This runs even when the response is null, and then it scans whatever list the activity
        // already holds. With duplicate ids the last match wins, because the loop does not break.
        for (TicketInfo ticketInfo : (ArrayList<TicketInfo>) CouponDetailActivity.getTickets(activity)) {
            if (ticketInfo.getT_id() == CouponDetailActivity.getCouponId(activity)) {
                CouponDetailActivity.setTicket(activity, ticketInfo);
            }
        }

        // A ticket set by an earlier response also passes this check when no match is found now.
        if(CouponDetailActivity.getTicket(activity) != null) {
            CouponDetailActivity.refreshTicket(activity);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        handleTicketList((GetMyTicketRespone) response);
    }
}
