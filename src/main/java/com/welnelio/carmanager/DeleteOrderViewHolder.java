package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row of the delete-mode order list (UserOrderAdapter2), kept in the row's tag.
 */
public final class DeleteOrderViewHolder {
	public TextView orderTime;
	public ImageView img;
	public TextView businName;
	public TextView servicesDetail;
	public TextView totalAmount;
	public TextView state;
	public LinearLayout deleteLayout;
	public LinearLayout contentLayout;
	/**
	 * The adapter that created this holder. There is one holder per row view, and it is reused
	 * along with that view.
	 */
	final UserOrderAdapter2 owner;

	public DeleteOrderViewHolder(UserOrderAdapter2 owner) {
		this.owner = owner;
	}
}
