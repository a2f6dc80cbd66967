/*
 * Opens route planning from the current location to a POI row's location when tapped. It needs the
 * list fragment's item adapter and MyLocationInfo.aMapLocation to be non-null; otherwise it shows
 * the error_current_location message.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.welnelio.carmanager.search.RoutePlanningActivity;
import com.welnelio.carmanager.search.poi.PoiSearchListFragment;

class RouteClickListener implements View.OnClickListener {
    final PoiListAdapter owner;
    /**
     * Declared with the raw type, so the data is cast to PoiItem when read.
     */
    private final PoiMarkerItem item;

    RouteClickListener(PoiListAdapter poiListAdapter, PoiMarkerItem record) {
        owner = poiListAdapter;
        item = record;
    }

    @Override
    public void onClick(View v) {
        if (PoiSearchListFragment.getItemAdapter(owner.fragment) != null && MyLocationInfo.aMapLocation != null) {
            Intent intent = new Intent(PoiSearchListFragment.getHostContext(owner.fragment),
                    RoutePlanningActivity.class);
            // The bundle holds the current latitude and longitude, then the POI's, then its title,
            // under extra_route_bundle.
            intent.putExtra("extra_route_bundle",
                    BaseRouteFragment.buildBundle(MyLocationInfo.aMapLocation.getLatitude(),
                    MyLocationInfo.aMapLocation.getLongitude(),
                    ((PoiItem) item.getData()).getLatLonPoint().getLatitude(),
                    ((PoiItem) item.getData()).getLatLonPoint().getLongitude(),
                    ((PoiItem) item.getData()).getTitle()));
            PoiSearchListFragment.getHostContext(owner.fragment).startActivity(intent);
        } else {
            ToastUtils.showToast(PoiSearchListFragment.getHostContext(owner.fragment),
                    R.string.error_current_location);
        }
    }
}
