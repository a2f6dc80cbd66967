/*
 * Caches the views of one POI row of a BasePoiAdapter so each view is found once when the row is
 * created and reused when the row is recycled.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

//缓存View的holder，可以减少findViewById的次数，从而提高性能
public final class PoiViewHolder {

	public PoiViewHolder(BasePoiAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The owning adapter, fixed at construction.
	 */
	final BasePoiAdapter adapter;

	public RatingBar ratingBar;
	public TextView priceText;
	public ImageView photoImage;
	public ImageView signImage;
	public ImageView typeImage;
	public TextView nameText;
	public TextView indexText;
	public TextView addressText;
	public View callView;
	public View detailView;
	public LinearLayout infoLayout;
	public LinearLayout signInfoLayout;

}
