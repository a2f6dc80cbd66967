/*
 * Holds the icon, name and price views of one PayCompleteServiceAdapter row, so recycled rows skip
 * findViewById lookups.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

public final class PayCompleteServiceHolder {
	final PayCompleteServiceAdapter adapter;
	
	public ImageView icon;
    public TextView name;
    public TextView price;
	    
	public PayCompleteServiceHolder(PayCompleteServiceAdapter adapter) {
		this.adapter = adapter;
	}
}
