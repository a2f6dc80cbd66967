/*
 * Opens route planning from the current position to the business. The start point comes from
 * MyLocationInfo.aMapLocation. The end point and its name come from the detail info given at
 * construction. BaseRouteFragment.buildBundle packs all five values into a single bundle extra.
 * Without a known location, a toast is shown instead.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welnelio.carmanager.http.model.BusinDetailInfo;
import com.welnelio.carmanager.search.RoutePlanningActivity;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

public class RoutePlanClickListener implements View.OnClickListener {

	final BusinDetailActivity activity;
	private final BusinDetailInfo info;

	public RoutePlanClickListener(BusinDetailActivity activity, BusinDetailInfo info) {
		this.activity = activity;
		this.info=info;
	}
	@Override
	public void onClick(View v) {
		// 有当前位置时进入路线规划界面，否则提示无法获取当前位置
		if (BusinDetailActivity.getLastLocation(activity) != null && MyLocationInfo.aMapLocation != null) {
			// Both the activity's last location and the shared location must be non-null, but the
			// start coordinates are taken only from the shared one.
			Intent intent = new Intent(BusinDetailActivity.getContext(activity), RoutePlanningActivity.class);
			double startLat = MyLocationInfo.aMapLocation.getLatitude();
			double startLon = MyLocationInfo.aMapLocation.getLongitude();
			double endLat = info.getB_lat();
			double endLon = info.getB_lon();
			String endName=info.getB_name();
			Bundle bundle = BaseRouteFragment.buildBundle(startLat, startLon, endLat, endLon, endName);
			// The receiving screen has to read the route from this one bundle, stored under
			// "extra_route_bundle".
			intent.putExtra("extra_route_bundle", bundle);
			BusinDetailActivity.getContext(activity).startActivity(intent);
			
		} else {
			ToastUtils.showToast(BusinDetailActivity.getContext(activity),
					R.string.error_current_location);
		}
		
	}
	

}
