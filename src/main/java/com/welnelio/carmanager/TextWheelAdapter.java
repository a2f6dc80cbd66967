package com.welnelio.carmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a WheelView shown as text: each item is the item layout with getItemText in its text
 * view (the item text resource, or the layout's root when that is 0).
 */
public abstract class TextWheelAdapter {

	protected final Context context;
	private final int itemResource;
	private int itemTextResource;

	protected TextWheelAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	public View getItem(int index, View convertView, ViewGroup parent) {
		// Out-of-range indexes give null rather than a view.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// Reuses the recycled view and inflates only when none is given.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(itemResource, parent, false);
		// With no text resource, the item layout's root must itself be a TextView.
		TextView text = itemTextResource == 0 ? (TextView) view
				: (TextView) view.findViewById(itemTextResource);
		text.setText(getItemText(index));
		return view;
	}
}
