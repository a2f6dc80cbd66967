/*
 * Holds the views of one favorite-business row, on top of the swipe views inherited from
 * SwipeViewHolder, together with the adapter that created it.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

public final class FavBusinViewHolder extends SwipeViewHolder {

	public ImageView logoImage;
	public ImageView favIcon;
	public TextView nameText;
	public TextView addressText;
	public TextView deleteText;
	final FavBusinListAdapter adapter;

	public FavBusinViewHolder(FavBusinListAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

}
