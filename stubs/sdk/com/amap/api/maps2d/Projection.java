// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.Projection: converts between points on
// the ground and pixels of the map view (Web Mercator, 256-pixel tiles) for the camera it was
// taken at.
package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.VisibleRegion;

public final class Projection {

	private final double worldSize;
	private final double centerX;
	private final double centerY;
	private final int width;
	private final int height;

	Projection(CameraPosition camera, int width, int height) {
		this.worldSize = worldSize(camera.zoom);
		this.centerX = worldX(camera.target.longitude, worldSize);
		this.centerY = worldY(camera.target.latitude, worldSize);
		this.width = width;
		this.height = height;
	}

	static double worldSize(float zoom) {
		return 256.0 * Math.pow(2.0, zoom);
	}

	static double worldX(double longitude, double size) {
		return (longitude + 180.0) / 360.0 * size;
	}

	static double worldY(double latitude, double size) {
		double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
		double sin = Math.sin(Math.toRadians(lat));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
	}

	static LatLng fromWorld(double x, double y, double size) {
		double lng = x / size * 360.0 - 180.0;
		double n = Math.PI - 2.0 * Math.PI * y / size;
		double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
		return new LatLng(lat, lng);
	}

	public Point toScreenLocation(LatLng point) {
		double x = worldX(point.longitude, worldSize) - centerX + width / 2.0;
		double y = worldY(point.latitude, worldSize) - centerY + height / 2.0;
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	public LatLng fromScreenLocation(Point point) {
		return fromWorld(centerX + point.x - width / 2.0, centerY + point.y - height / 2.0,
				worldSize);
	}

	public VisibleRegion getVisibleRegion() {
		LatLng farLeft = fromScreenLocation(new Point(0, 0));
		LatLng farRight = fromScreenLocation(new Point(width, 0));
		LatLng nearLeft = fromScreenLocation(new Point(0, height));
		LatLng nearRight = fromScreenLocation(new Point(width, height));
		LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
		return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
	}
}
