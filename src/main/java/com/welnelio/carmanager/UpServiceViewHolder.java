/*
 * Keeps the image, name and price views of one UpServiceAdapter row so recycled rows skip repeated
 * findViewById lookups.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

public final class UpServiceViewHolder {

    public ImageView serviceImage;
    public TextView nameView;
    public TextView priceView;

    final UpServiceAdapter adapter;

    public UpServiceViewHolder(UpServiceAdapter adapter) {
        this.adapter = adapter;
    }
}
