// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.AMapUtils: the straight-line (great
// circle) distance in metres between two points.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class AMapUtils {

	private static final double EARTH_RADIUS_M = 6371000.79;

	private AMapUtils() {
	}

	public static float calculateLineDistance(LatLng start, LatLng end) {
		if (start == null || end == null)
			throw new IllegalArgumentException("non-null points are required");
		double lat1 = Math.toRadians(start.latitude);
		double lat2 = Math.toRadians(end.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(end.longitude - start.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h))));
	}
}
