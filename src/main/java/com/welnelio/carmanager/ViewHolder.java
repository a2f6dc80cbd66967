/*
 * Row views that SearchTipsAdapter.getView caches in the row's tag so recycled rows can reuse
 * them.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final SearchTipsAdapter owner;

	ViewHolder(SearchTipsAdapter owner) {
		this.owner = owner;
	}

	public ImageView icon; 
    public TextView keyText;
    public TextView districtText;
}
