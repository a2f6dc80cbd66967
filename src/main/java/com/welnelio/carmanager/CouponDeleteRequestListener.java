/*
 * Handles the response to a coupon delete request for the coupon list. On success it removes the
 * ticket from the fragment's adapter and shows a success toast, and on failure it shows a failure
 * toast. Both messages use the fragment's context.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

final class CouponDeleteRequestListener extends DialogRequestListener {

    final CouponListFragment fragment;
    private TicketInfo ticket;

    public CouponDeleteRequestListener(CouponListFragment fragment,
            TicketInfo ticket) {
        super(fragment.context, true);
        this.fragment = fragment;
        this.ticket = ticket;
    }

    public void onDeleteSuccess(BasalResponse response) {
        // Base success handling runs here, before the adapter changes.
        super.onRequestSuccess(response);
        fragment.adapter.removeTicket(ticket);
        ToastUtils.showToast(fragment.context,
                R.string.favorites_cancel_success);
    }

    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        ToastUtils.showToast(fragment.context,
                R.string.favorites_cancel_failed);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // Casts the generic response to BasalResponse and delegates, so the base success handling
        // runs once, inside onDeleteSuccess.
        onDeleteSuccess((BasalResponse)response);
    }
}
