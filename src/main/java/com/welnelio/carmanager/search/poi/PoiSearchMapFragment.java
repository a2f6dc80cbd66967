/*
 * Handles the map side of POI search results: it fills a marker's info panel from its PoiItem and
 * responds to the panel's navigate, call and detail actions. Navigation builds a route bundle from
 * the current AMap fix to the POI and starts RoutePlanningActivity. Calls go through DeviceUtils
 * with the POI's phone number.
 */
package com.welnelio.carmanager.search.poi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.welnelio.carmanager.BaseRouteFragment;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.DeviceUtils;
import com.welnelio.carmanager.MarkerBuilder;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.PoiMapFragment;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.search.RoutePlanningActivity;

public class PoiSearchMapFragment extends PoiMapFragment<PoiItem> {

	@Override
	protected void onNavigate(MarkerBuilder<PoiItem> target) {
		if (target != null && target.getData() != null) {
			// Both the fragment's location and the static MyLocationInfo.aMapLocation must be set;
			// otherwise a toast is shown and no route starts.
			if (location == null ||MyLocationInfo.aMapLocation == null) {
				ToastUtils.showToast(context, R.string.error_current_location);
				return;
			}
			Intent intent = new Intent(context, RoutePlanningActivity.class);
			// The bundle holds the start latitude and longitude from the current fix, then the
			// POI's coordinates and its title as the destination.
			intent.putExtra("extra_route_bundle",
					BaseRouteFragment.buildBundle(MyLocationInfo.aMapLocation.getLatitude(), MyLocationInfo.aMapLocation.getLongitude(),
							target.getData().getLatLonPoint().getLatitude(), target.getData().getLatLonPoint().getLongitude(),
							target.getData().getTitle()));
	
			context.startActivity(intent);
	
		}
	
	}

	@Override
	public View getInfoWindow(Marker marker) {
			
		return null;
	}

	@Override
	protected void bindInfo(MarkerBuilder<PoiItem> target, TextView indexText,
			TextView titleText, RatingBar ratingBar, TextView desText,
			View callView, LinearLayout layoutDetail) {

		if (target != null && target.getData() != null) {
			PoiItem poiItem = target.getData();

			// Shows the marker type followed by a dot, so 3 becomes "3.".
			indexText.setText(new StringBuilder().append(target.getMarkerType()).append(".").toString());
			titleText.setText(CarManagerUtils.stringOrEmpty(poiItem.getTitle()));
			desText.setText(CarManagerUtils.stringOrEmpty(poiItem.getSnippet()));
			// The call button is enabled only for a non-empty phone number, the same check onCall
			// makes.
			callView.setEnabled(!TextUtils.isEmpty(target.getData().getTel()));
		} else {
			//Ensure the call button is not enabled.
			callView.setEnabled(false);
		}
	}

	@Override
	protected void onCall(MarkerBuilder<PoiItem> target) {
		if (target != null && target.getData() != null) {
			String tel = target.getData().getTel();
			// An empty number shows the error_tel toast instead of dialing.
			if (TextUtils.isEmpty(tel)) {
				ToastUtils.showToast(context, R.string.error_tel);
			} else {
				DeviceUtils.callPhone(context, tel);
			}
		}
	}

	@Override
	protected void onDetail(MarkerBuilder<PoiItem> target) {
		if (target != null && target.getData() != null) {
			// As in the list fragment, no POI data is attached to the intent.
			Intent intent = new Intent(context, PoiDetailActivity.class);
			context.startActivity(intent);
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		
		
	}
}
