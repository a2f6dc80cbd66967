/*
 * Opens the coupon detail screen for a clicked coupon row. It first logs a "couponDetail" event,
 * then passes the whole TicketInfo as the EXTRA_COUPON extra, which requires TicketInfo to be
 * Serializable or Parcelable for putExtra to accept it. A null entry is ignored.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.search.busin.CouponDetailActivity;

class TicketItemClickCallback implements ItemSwipeListener<TicketInfo> {

	final TicketListAdapter adapter;

	TicketItemClickCallback(TicketListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(TicketInfo itemEntry) {

		if (itemEntry != null) {
			// 卡券查看详情
			EventLogger.logEvent(adapter.context, "couponDetail");
			Intent intent = new Intent(adapter.context,
					CouponDetailActivity.class);
			intent.putExtra("com.welnelio.carmanager.EXTRA_COUPON", itemEntry);
			adapter.fragment.getActivity().startActivity(intent);
		}
	}

}
