// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.Polyline: a line drawn on the
// map, made by AMap.addPolyline.
package com.amap.api.maps2d.model;

import com.amap.api.mapcore2d.MapCore;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

	private final MapCore map;
	private final List<LatLng> points;
	private final int color;
	private final float width;

	public Polyline(PolylineOptions options, MapCore map) {
		this.map = map;
		this.points = new ArrayList<LatLng>(options.getPoints());
		this.color = options.getColor();
		this.width = options.getWidth();
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public int getColor() {
		return color;
	}

	public float getWidth() {
		return width;
	}

	public void remove() {
		map.removePolyline(this);
	}
}
