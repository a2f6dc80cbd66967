/*
 * Holds the icon, name and price views of one OrderWaitingServiceAdapter row, so recycled rows
 * skip the view lookups.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

public final class ServiceViewHolder2 {
	final OrderWaitingServiceAdapter adapter;
	
	public ImageView icon;
    public TextView name;
    public TextView price;
	    
	public ServiceViewHolder2(OrderWaitingServiceAdapter adapter) {
		this.adapter = adapter;
	}
}
