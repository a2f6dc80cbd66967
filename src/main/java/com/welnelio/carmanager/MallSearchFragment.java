/*
 * Specialises PoiListFragment for Product items. The content view is inflated from the mall search
 * layout with attachToRoot false, so the view is returned unattached and the parent only supplies
 * layout parameters.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnelio.carmanager.http.model.Product;

import java.util.List;

public class MallSearchFragment extends PoiListFragment<Product> {

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.activity_mall_search, parent, false);
		initContentView(contentView);
		return contentView;
	}
	
	private void initContentView(View contentView) {
		
	}
	
	@Override
	protected BasePoiAdapter<Product> createAdapter(
			List<PoiMarkerItem<Product>> items) {
		return null;
	}
}
