package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for a favourite product, shown in the business row layout.
 */
public final class FavProductViewHolder extends SwipeViewHolder {

	public ImageView productImage;
	public TextView nameText;
	public TextView priceText;
	public TextView deleteText;
	final FavProductListAdapter adapter;

	public FavProductViewHolder(FavProductListAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

}
