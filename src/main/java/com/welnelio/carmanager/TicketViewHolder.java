/*
 * Holds the views of one coupon row, on top of the swipe views inherited from SwipeViewHolder,
 * together with the TicketListAdapter that created it.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

public final class TicketViewHolder extends SwipeViewHolder {

	public TextView nameText;
	public ImageView couponImage;
	public TextView contentText;
	public TextView timeLimitText;
	public TextView stateText;
	public TextView deleteText;
	final TicketListAdapter adapter;

	public TicketViewHolder(TicketListAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

}
