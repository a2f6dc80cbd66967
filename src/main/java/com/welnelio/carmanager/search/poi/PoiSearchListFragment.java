/*
 * Lists POI search results, using a PoiListAdapter over the marker items and the
 * fragment_search_poi_list layout. Selecting an item opens PoiDetailActivity. Static accessors
 * expose the inherited location and context.
 */
package com.welnelio.carmanager.search.poi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.welnelio.carmanager.BasePoiAdapter;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.PoiListAdapter;
import com.welnelio.carmanager.PoiListFragment;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.R;

import java.util.List;

public class PoiSearchListFragment extends PoiListFragment<PoiItem>{

	 @Override
	protected BasePoiAdapter<PoiItem> createAdapter(List<PoiMarkerItem<PoiItem>> dataList) {
		return new PoiListAdapter(this,dataList);
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_poi_list, container, false);
	}

	/**
	 * Returns the given fragment's inherited location field.
	 */
	public static MyLocationInfo getItemAdapter(PoiSearchListFragment fragment) {
		return fragment.location;
	}
	
	public static Context getHostContext(PoiSearchListFragment fragment) {
	    return fragment.context;
	}

	@Override
	protected void onPoiSelected(PoiMarkerItem<PoiItem> item) {
		// The selected item is not put into the intent, so the detail screen starts with no POI
		// data.
		Intent intent = new Intent(context, PoiDetailActivity.class);
		context.startActivity(intent);
	}

	
}
