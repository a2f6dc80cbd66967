/*
 * Receives the ticket list response for one coupon tab. It parses the raw result string with
 * Jackson into GetMyTicketRespone and passes the list and message to the fragment, along with the
 * filter type given at construction. A null result string or a parse error leaves the list view's
 * refresh state untouched. A failed request stops the refresh and shows a toast.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.reqresp.GetMyTicketRespone;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;

final class CouponListRequestListener extends BaseRequestListener {
    final CouponListFragment fragment;
    /**
     * Filter type forwarded to onTicketsLoaded: 1 keeps states 1 and 3, and 0 compares each state
     * with the fragment's coupon type.
     */
    private int ticketType;

    public CouponListRequestListener(CouponListFragment fragmrnt,
            int ticketType) {
        this.fragment = fragmrnt;
        this.ticketType = ticketType;
    }

    /**
     * 解析返回的优惠券列表并交给fragment
     */
    public void onTicketsResponse(GetMyTicketRespone response) {
        // Base success handling runs before parsing, so it runs even when the string is null.
        super.onRequestSuccess(response);
        String jsonStr = response.getResultStr();
        if (jsonStr != null) {
            try {
                GetMyTicketRespone toyJsonObject = new JacksonFactory()
                        .createJsonParser(jsonStr).parse(
                                GetMyTicketRespone.class);
                // A missing list stops refresh and disables load-more; an empty one reaches
                // onTicketsLoaded, which clears the list and shows the empty view.
                if (toyJsonObject.getTicketList() == null) {
                    fragment.listView.stopRefresh();
                    fragment.listView.setPullLoadEnable(false);
                    fragment.listView.stopLoadMore();
                    return;
                }

                fragment.onTicketsLoaded(toyJsonObject.getTicketList(),
                        toyJsonObject.getMessage(), ticketType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        fragment.listView.stopRefresh();
        ToastUtils.showToast(fragment.context, R.string.query_failed);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        onTicketsResponse((GetMyTicketRespone) response);
    }

}
