/*
 * Caches the icon, name and price views of one service row. ServiceListAdapter stores it as the
 * row view's tag.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存ServiceListAdapter中的控件，避免重复findViewById
 * @ClassName: ServiceViewHolder
 * 
 */
public final class ServiceViewHolder {

	public TextView nameView;
	public TextView priceView;
	public ImageView icon;
	final ServiceListAdapter owner;

	public ServiceViewHolder(ServiceListAdapter serviceadapter) {
		owner = serviceadapter;
	}
}
