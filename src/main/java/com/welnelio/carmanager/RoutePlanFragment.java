/*
 * The map page of route planning. It inflates fragment_route_planning as the base fragment's
 * content. When a drive path arrives, after the base handling it fills txt_distance with
 * buildPathSummary(path) and makes it visible.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.route.DrivePath;

/**
 * 路线规划页的地图：按参数(BaseRouteFragment.buildBundle)搜索路线并画在地图上，
 * 驾车路线另在地图下方显示耗时和里程。
 */
public class RoutePlanFragment extends BaseRouteFragment<Object> {

	/**
	 * The Bundle is stored as the fragment's arguments, so it survives re-creation.
	 */
	public static RoutePlanFragment newInstance(Bundle args) {
		RoutePlanFragment fragment = new RoutePlanFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_route_planning, container, false);
	}

	@Override
	protected void onDrivePathReady(DrivePath path) {
		// The base class handles the path first; only then is the summary text written.
		super.onDrivePathReady(path);
		View view = getView();
		// The view is null if it was destroyed before the search returned, so the summary is
		// skipped.
		if (view == null)
			return;
		TextView summary = (TextView) view.findViewById(R.id.txt_distance);
		summary.setText(buildPathSummary(path));
		summary.setVisibility(View.VISIBLE);
	}
}
