/*
 * Holds the icon and text views of one card row so SupplistAdapter can rebind the row without
 * repeated lookups. The adapter fills both fields after construction.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

public final class SupplistViewHolder {
	final SupplistAdapter adapter;

	public SupplistViewHolder(SupplistAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView image;
	public TextView content;
}
