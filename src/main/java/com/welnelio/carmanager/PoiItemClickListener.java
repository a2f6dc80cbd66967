/*
 * Passes the adapter item of a tapped row to the fragment's onPoiSelected.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

// 所有的信息在载入列表的时候已经载入到内存, 所有直接使用adapter中的缓存
class PoiItemClickListener implements AdapterView.OnItemClickListener {
	final PoiListFragment fragment;

	PoiItemClickListener(PoiListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.adapter != null) {
			// A header row offsets positions by one, so one is subtracted before the adapter
			// lookup.
			if(fragment.listView.getHeaderViewsCount() > 0) {
				position -= 1;
			}
			fragment.onPoiSelected(fragment.adapter.getPoiItem(position));
		}
	}
}
