// Stand-in for the AMap search SDK's com.amap.api.services.route.RouteBusLineItem: the bus ride of a transit
// step, with its line name, distance (metres), duration (seconds) and line of points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem {

	private final String busLineName;
	private final float distance;
	private final float duration;
	private final List<LatLonPoint> polyline;

	RouteBusLineItem(String busLineName, float distance, float duration, List<LatLonPoint> polyline) {
		this.busLineName = busLineName;
		this.distance = distance;
		this.duration = duration;
		this.polyline = polyline;
	}

	public float getDistance() {
		return distance;
	}

	public float getDuration() {
		return duration;
	}

	public List<LatLonPoint> getPolyline() {
		return polyline;
	}
}
