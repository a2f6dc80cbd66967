/*
 * Keeps an activity attached to the location source. LocationService is bound from onStart to
 * onStop, and the activity observes the app's location updates from onResume to onPause. Callbacks
 * are filtered in update and routed to onLocationChanged, which records the latest fix in
 * lastLocation, seeded from the app's cached fix at creation.
 */
package com.welnelio.carmanager.base;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.amap.LocationService;
import com.welnelio.carmanager.PackageProvider;
import com.welnelio.carmanager.MyLocationObservable;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.LocationServiceConnection;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseLocationActivity extends BaseActivity implements Observer {

	private ServiceConnection serviceConnection = new LocationServiceConnection(this);
	private PackageProvider locationTracker;

	protected MyLocationInfo lastLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastLocation = app.getMyLocationInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	static public PackageProvider getLocationTracker(BaseLocationActivity activity) {
		return activity.locationTracker;
	}

	/**
	 * Overrides must call super to keep lastLocation current; BaseMapActivity does this after
	 * using the previous value.
	 */
	protected void onLocationChanged(MyLocationObservable observable,
			MyLocationInfo myLocationInfo) {
		LogUtil.d(logTag, "locationChanged(%s,%s)", observable, myLocationInfo);
		lastLocation = myLocationInfo;
	}

	@Override
	protected void onPause() {
		// The observer is removed before super.onPause, so no fix reaches a paused screen.
		app.deleteLocationObserver(this);

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		app.addLocationObserver(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Intent intent = new Intent(this, LocationService.class);
		bindService(intent, serviceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		unbindService(serviceConnection);
		super.onStop();
	}

	static public void setLocationTracker(BaseLocationActivity activity,
			PackageProvider locationTrackerHelper) {
		activity.locationTracker = locationTrackerHelper;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Notifications of any other observable or payload type are ignored.
		if ((observable instanceof MyLocationObservable) && (data instanceof MyLocationInfo)) {
			onLocationChanged((MyLocationObservable) observable, (MyLocationInfo) data);
		}
	}

}
