// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.PolylineOptions: the points,
// colour and width of a line to draw (used by the route overlays).
package com.amap.api.maps2d.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

	private final List<LatLng> points = new ArrayList<LatLng>();
	private int color = 0xff000000;
	private float width = 10f;

	public PolylineOptions add(LatLng... added) {
		for (LatLng p : added)
			points.add(p);
		return this;
	}

	public PolylineOptions addAll(Iterable<LatLng> added) {
		for (LatLng p : added)
			points.add(p);
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(float width) {
		this.width = width;
		return this;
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
}
