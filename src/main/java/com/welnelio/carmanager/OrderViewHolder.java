/*
 * Holds the views of one order list row so the adapter can reuse them without looking them up
 * again, and keeps a reference to its owning adapter.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存订单显示的控件，避免重复findViewById
 * @ClassName: OrderViewHolder
 * 
 */
public final class OrderViewHolder extends SwipeViewHolder {
	public TextView actionView2;
	public ImageView icon;
	public TextView titleView;
	public TextView subtitleView;
	public TextView timeView;
	public TextView statusView;
	public TextView amountView;
	final UserOrderAdapter owner;

	public OrderViewHolder(UserOrderAdapter userorderadapter) {
		super(userorderadapter);
		owner = userorderadapter;
	}
}
