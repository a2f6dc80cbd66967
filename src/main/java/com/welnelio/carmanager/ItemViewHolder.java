/*
 * Holds a list row's TextView so CarDetailItemAdapter can reuse a row without calling findViewById
 * again.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

class ItemViewHolder {
	ItemViewHolder(CarDetailItemAdapter adapter) {
		this.adapter = adapter;
	}

	final CarDetailItemAdapter adapter;
	public TextView textView;
}
