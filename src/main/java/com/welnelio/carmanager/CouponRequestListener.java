/*
 * Handles the reply to the user's ticket request on the order confirmation screen. Each successful
 * reply first replaces the activity's usable-ticket list with a fresh empty one, then refills it
 * from the reply, skipping tickets whose biz type is 2 or 3. If nothing is left, the ticket row
 * shows a fixed notice in light grey. Otherwise the row gets a CouponSelectClickListener. That
 * listener later reads the list this method last filled, through the same activity.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetMyTicketRespone;
import com.welnelio.carmanager.mall.OrderConfirmActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponRequestListener extends DialogRequestListener {

	final OrderConfirmActivity activity;

	public CouponRequestListener(OrderConfirmActivity activity,
			Context context, boolean isShowDialog) {
		super(context, isShowDialog);
		this.activity = activity;
	}

	@Override
	public void onRequestSuccess(BaseResponse2 result) {
		// The cast assumes the request was made for a GetMyTicketRespone; any other response type
		// throws ClassCastException here.
		onTicketsLoaded((GetMyTicketRespone) result);
	}

	public void onTicketsLoaded(GetMyTicketRespone result) {
		super.onRequestSuccess(result);
		List<TicketInfo> list = result.getTicketList();
		// Resetting before filtering keeps tickets from an earlier reply out of the list.
		OrderConfirmActivity.setUsableTickets(activity, new ArrayList<TicketInfo>());

		// In this branch only the row's text and colour change; its enabled state and any earlier
		// click listener are left as they were.
		if (list == null || list.size() == 0) {
			// 没有优惠券，不能进入优惠券选择activity
			ToastUtils.showToastText(OrderConfirmActivity.getContext(activity), "\u76ee\u524d\u6ca1\u6709\u53ef\u7528\u4f18\u60e0\u5238");
			OrderConfirmActivity.getTicketTextView(activity).setTextColor(
					OrderConfirmActivity.getAppResources(activity).getColor(R.color.text_color_light_gray));
			OrderConfirmActivity.getTicketTextView(activity).setText("\u76ee\u524d\u6ca1\u6709\u53ef\u7528\u4f18\u60e0\u5238");
		} else {
			for (int i = 0; i < list.size(); i++) {
				TicketInfo info = list.get(i);
				// Example: tickets with biz types 1, 2, 3 and 4 leave only the type 1 and type 4
				// tickets usable.
				if (!(info.getC_biz_type() == 2 || info.getC_biz_type() == 3)) {
					OrderConfirmActivity.getUsableTickets(activity).add(info);
				}
			}

			// Reached when every returned ticket had type 2 or 3. The row is also disabled so it
			// cannot be tapped.
			if (OrderConfirmActivity.getUsableTickets(activity).size() == 0) {
				OrderConfirmActivity.getTicketView(activity).setEnabled(false);
				OrderConfirmActivity.getTicketTextView(activity).setTextColor(
						OrderConfirmActivity.getAppResources(activity).getColor(R.color.text_color_light_gray));
				OrderConfirmActivity.getTicketTextView(activity).setText("\u76ee\u524d\u6ca1\u6709\u53ef\u7528\u4f18\u60e0\u5238");
			} else {
				OrderConfirmActivity.getTicketView(activity).setOnClickListener(new CouponSelectClickListener(this));
			}
		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (this.isCanceled) {
		}
	}

}
