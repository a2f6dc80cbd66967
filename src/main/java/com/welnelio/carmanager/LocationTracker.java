/*
 * Keeps one marker at the device position on an AMap. update stores a new fix, redraws the marker
 * and restarts a one-second MSG_TICK on its CallbackHandler. onTick reads the app's latest
 * location, redraws and schedules the next tick. stop sets a flag, drops pending ticks and removes
 * the marker.
 */
package com.welnelio.carmanager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 地图上的"我的位置"标记：收到定位时移动标记，之后每秒按应用最新的定位刷新一次，直到 stop()。
 */
class LocationTracker {
	private static final long TICK_INTERVAL_MS = 1000L;
	private static final int MSG_TICK = 1;

	private final App app;
	private final AMap aMap;
	private final CallbackHandler handler;
	private Marker marker;
	private MyLocationInfo current;
	private boolean stopped;

	LocationTracker(App app, AMap aMap) {
		this.app = app;
		this.aMap = aMap;
		this.handler = new CallbackHandler(this);
	}

	void update(MyLocationInfo info) {
		if (stopped) {
			return;
		}
		if (info != null) {
			// A null fix keeps the last known location but still redraws and restarts the tick.
			current = info;
		}
		showMarker();
		// Removing the pending tick first keeps at most one MSG_TICK queued, so repeated updates
		// don't start parallel loops.
		handler.removeMessages(MSG_TICK);
		handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS);
	}

	void onTick() {
		if (stopped) {
			return;
		}
		MyLocationInfo latest = app.getMyLocationInfo();
		if (latest != null) {
			current = latest;
		}
		showMarker();
		// Reschedules itself, so a single update leads to a refresh every second until stop.
		handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS);
	}

	void stop() {
		// The flag also makes later update and onTick calls return at once; nothing clears it, so
		// a stopped tracker can't be restarted.
		stopped = true;
		handler.removeMessages(MSG_TICK);
		if (marker != null) {
			marker.remove();
			marker = null;
		}
	}

	private void showMarker() {
		if (current == null || aMap == null) {
			return;
		}
		AMapLocation location = current.aMapLocation;
		if (location == null) {
			return;
		}
		LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
		if (marker == null) {
			marker = aMap.addMarker(new MarkerOptions().position(position).anchor(0.5f, 0.5f)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_poi_mylocation_marker)));
		} else if (!position.equals(marker.getPosition())) {
			marker.setPosition(position);
		}
	}
}
