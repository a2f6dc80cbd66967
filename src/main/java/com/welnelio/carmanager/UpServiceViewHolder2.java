/*
 * Caches the image, name and price views of one UpServicesAdapter row so they are looked up once
 * per inflated row.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

// 缓存View的holder，可以减少findViewById的次数，从而提高性能
public final class UpServiceViewHolder2 {
	final UpServicesAdapter adapter;

	public UpServiceViewHolder2(UpServicesAdapter adapters) {
		this.adapter = adapters;
	}

	public ImageView image;
	public TextView nameText;
	public TextView priceText;
}
