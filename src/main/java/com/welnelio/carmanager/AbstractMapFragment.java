/*
 * Shows an AMap map whose location display is driven by a LocationTracker instead of the map's own
 * location source. Subclasses supply the layout in createContentView, and onCreateView then binds
 * the map view and configures its UI. Location updates and the map-loaded callback pass each fix
 * to a tracker that is created on first use and thrown away on pause. The camera is centred on the
 * first known location.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;

public abstract class AbstractMapFragment extends LocationObserverFragment
		implements OnMapLoadedListener, LocationSource {

	protected AMap aMap;
	protected MapView mapView;
	protected boolean mapLoaded = false;
	/**
	 * updateLocation creates this from the app and the map, and onPause stops it and sets it to
	 * null, so after a resume a new tracker is built when the next fix arrives.
	 */
	protected LocationTracker locationTracker;

	/**
	 * Builds the tracker on first use; it needs aMap, so this must not run before initMapView.
	 */
	private void updateLocation(MyLocationInfo newLocationInfo) {
		if (locationTracker == null) {
			locationTracker = new LocationTracker(app, aMap);
		}
		locationTracker.update(newLocationInfo);
	}

	/**
	 * Centres the camera with a radius of three times the fix's accuracy; it returns false when
	 * the info or its LatLng is null.
	 */
	private boolean moveToLocation(MyLocationInfo locationInfo) {
		boolean result = false;
		if (locationInfo != null) {
			LatLng location = MapUtils.toLatLng(locationInfo.aMapLocation);
			if (location != null) {
				float radius = locationInfo.aMapLocation.getAccuracy();
				MapUtils.centerOnLocation(getActivity(), aMap, (int) (radius * 3), location);
				result = true;
			}
		}
		return result;
	}

	protected abstract View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	protected void initMapView(View view, Bundle savedInstanceState) {
		mapView = (MapView) view.findViewById(R.id.amap);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		setUpMap4();
	}

	@Override
	protected void handleLocationChanged(MyLocationObservable observable,
			MyLocationInfo current) {		
		// The camera moves only while no location has been recorded.
		if (location == null)
			moveToLocation(current);
		updateLocation(current);
		super.handleLocationChanged(observable, current);
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		
	}

	protected void setUpMap4() {
		LogUtil.d(tag, "setUpMap()");
		UiSettings settings = aMap.getUiSettings();
		settings.setAllGesturesEnabled(true);
		settings.setCompassEnabled(false);
		settings.setMyLocationButtonEnabled(true);
		settings.setScaleControlsEnabled(true);
		settings.setScrollGesturesEnabled(true);
		settings.setZoomControlsEnabled(true);
		settings.setZoomGesturesEnabled(true);
		settings.setLogoPosition(1);
		aMap.setOnMapLoadedListener(this);		
	}

	public AMap getAMap() {
		return aMap;
	}

	protected void onMapReady() {

	}

	@Override
	public void deactivate() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = createContentView(inflater, container, savedInstanceState);
		initMapView(view, savedInstanceState);
		return view;
	}

	@Override
	public void onDestroyView() {
		mapView.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public synchronized void onMapLoaded() {
		LogUtil.d(tag, "onMapLoaded()");
		mapLoaded = true;
		MyLocationInfo locationInfo = app.getMyLocationInfo();
		if (moveToLocation(locationInfo))
			location = locationInfo;
		updateLocation(locationInfo);
		onMapReady();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		// Stopping and dropping the tracker here means a new one is built on the next update.
		if (locationTracker != null) {
			locationTracker.stop();
			locationTracker = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}	
}
