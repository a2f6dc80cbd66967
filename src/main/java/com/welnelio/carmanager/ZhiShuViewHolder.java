/*
 * Holds one row's icon, title and detail views so ZhiShuListAdapter can reuse recycled rows.
 */
package com.welnelio.carmanager;

import android.widget.ImageView;
import android.widget.TextView;

class ZhiShuViewHolder {
	TextView detail;
	final ZhiShuListAdapter adapter;
	ImageView icon;
	TextView title;
	
	ZhiShuViewHolder(ZhiShuListAdapter adapter) {
		this.adapter = adapter;
	}
}
