/*
 * Holds the views of one TicketSelectAdapter row; getView fills the icon, the name and both dates,
 * so recycled rows skip findViewById lookups.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

public final class TicketSelectHolder {
	final TicketSelectAdapter adapter;
	
	public ImageView icon;
	public TextView price;
	public TextView typeName;
    public TextView startTime;
    public TextView endTime;

	    
	public TicketSelectHolder(TicketSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
