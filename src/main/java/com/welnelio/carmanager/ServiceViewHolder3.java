/*
 * Caches the views of one service row, namely the image, the name, the score label, the price
 * texts, the price icon and the checkbox. BusinDetailServiceAdapter2 fills them once when the row
 * is inflated and reads them back from the row tag when the row is reused.
 */
package com.welnelio.carmanager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ServiceViewHolder3 {

    public ImageView icon;

    public TextView serviceName;

    public TextView addScore;

    public TextView mainPrice;

    public ImageView mainPriceIcon;

    public TextView originalPrice;

    public TextView vipPrice;

    public CheckBox checkBox;
    
    final BusinDetailServiceAdapter2 adapter;
    
    public ServiceViewHolder3(final BusinDetailServiceAdapter2 adapter) {
    	this.adapter = adapter;
    }

}
