// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.MyLocationStyle: how the map
// draws the my-location point (icon, accuracy circle stroke and fill).
package com.amap.api.maps2d.model;

import android.graphics.Color;

public final class MyLocationStyle {

	private BitmapDescriptor myLocationIcon;
	private int strokeColor = Color.argb(180, 3, 145, 255);
	private int radiusFillColor = Color.argb(64, 128, 192, 192);
	private float strokeWidth = 1.0f;

	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		this.myLocationIcon = icon;
		return this;
	}

	public MyLocationStyle strokeColor(int color) {
		this.strokeColor = color;
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		this.radiusFillColor = color;
		return this;
	}

	public MyLocationStyle strokeWidth(float width) {
		this.strokeWidth = width;
		return this;
	}

	public BitmapDescriptor getMyLocationIcon() {
		return myLocationIcon;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public int getRadiusFillColor() {
		return radiusFillColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}
}
