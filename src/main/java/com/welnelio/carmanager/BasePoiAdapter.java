/*
 * Serves a list of PoiMarkerItem entries to an Android list view and leaves getView to subclasses.
 * A null list becomes an empty one, and setItems swaps the list and redraws attached views.
 */
package com.welnelio.carmanager;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePoiAdapter<T> extends BaseAdapter {
	protected List<PoiMarkerItem<T>> items;

	public BasePoiAdapter(List<PoiMarkerItem<T>> items) {
		this.items = items == null ? new ArrayList<PoiMarkerItem<T>>() : items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getPoiItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they shift after setItems.
		return position;
	}

	public PoiMarkerItem<T> getPoiItem(int position) {
		return items.get(position);
	}

	public void setItems(List<PoiMarkerItem<T>> items){
		this.items = items == null ? new ArrayList<PoiMarkerItem<T>>() : items;
		super.notifyDataSetChanged();
		
	}
}
