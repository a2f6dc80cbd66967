/*
 * Runs AMap location updates while bound and publishes one usable fix. A bind starts updates if
 * none are running. The first fix that carries a city name is saved to preferences, handed to the
 * app's location observers, and ends the updates. Unbinding alone does not stop them; onDestroy
 * does.
 */
package com.welnelio.carmanager.amap;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.welnelio.carmanager.App;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.LocationBinder;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.AppPreferences;

public class LocationService extends Service implements AMapLocationListener {
	// 日志输出标志
	private final String logTag = LogUtil.getTag(getClass());

	protected Context context;
	protected App app;

	protected AppPreferences prefs;

	private LocationManagerProxy locationManager = null;

	/**
	 * The null check makes repeated starts reuse one running proxy; updates are requested from the
	 * "lbs" provider with a 1000 ms minimum time and 1 m minimum distance, with GPS enabled as
	 * well.
	 */
	private synchronized void startLocationUpdates() {
		LogUtil.d(logTag, "requestLocationUpdates()");
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.setGpsEnable(true);
			locationManager.requestLocationUpdates("lbs", 1000L, 1.0F, this);

		}
	}

	private synchronized void stopLocationUpdates() {
		LogUtil.d(logTag, "removeUpdates()");
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Cleared so a later start creates a fresh proxy instead of reusing the destroyed one.
		locationManager = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.d(logTag, "onBind(%s)", intent);

		// Updates start before the binder is returned, so binding alone begins locating.
		startLocationUpdates();
		return new LocationBinder(this, intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.d(logTag, "onCreate()");
		app = (App) getApplication();
		context = this;
		prefs = new AppPreferences(context);
	}

	@Override
	public void onDestroy() {
		LogUtil.d(logTag, "onDestroy()");
		stopLocationUpdates();
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		LogUtil.d(logTag, "onLocationChanged(%s)", location);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		LogUtil.d(logTag, "onLocationChanged(%s)", location);
		// Fixes without a city are ignored, and updates keep running until one arrives.
		if (location == null || TextUtils.isEmpty(location.getCity())) {
			return;
		}
		LogUtil.d(logTag, "location.getCity() = %s", location.getCity());
		prefs.setLocationCity(location.getCity());
		app.notifyLocationChanged(new MyLocationInfo(location));
		// Updates stop after the first published fix; only a later onBind call starts them again.
		stopLocationUpdates();
	}

	@Override
	public void onProviderDisabled(String provider) {
		LogUtil.d(logTag, "onProviderDisabled(%s)", provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		LogUtil.d(logTag, "onProviderEnabled(%s)", provider);
	}

	@Override
	public void onRebind(Intent intent) {
		LogUtil.d(logTag, "onRebind(%s)", intent);
		super.onRebind(intent);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		LogUtil.d(logTag, "onProviderEnabled(%s，%d,%s)", provider, status,
				LogUtil.formatBundle("", extras));
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtil.d(logTag, "onUnbind(%s)", intent);

		return super.onUnbind(intent);
	}

}
