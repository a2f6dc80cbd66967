// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.CameraUpdateFactory: the camera moves
// the code asks for (to a point, a point and zoom, a whole position, or a zoom that fits bounds).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate newCameraPosition(final CameraPosition position) {
		return new CameraUpdate(new CameraUpdate.Move() {
			@Override
			public CameraPosition apply(CameraPosition current, int w, int h) {
				return position;
			}
		});
	}

	public static CameraUpdate changeLatLng(final LatLng target) {
		return new CameraUpdate(new CameraUpdate.Move() {
			@Override
			public CameraPosition apply(CameraPosition current, int w, int h) {
				return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
			}
		});
	}

	public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
		return new CameraUpdate(new CameraUpdate.Move() {
			@Override
			public CameraPosition apply(CameraPosition current, int w, int h) {
				return new CameraPosition(target, zoom, current.tilt, current.bearing);
			}
		});
	}

	/**
	 * Centres on the bounds at the largest zoom that shows all of them inside the view less
	 * padding pixels on each side.
	 */
	public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
		return new CameraUpdate(new CameraUpdate.Move() {
			@Override
			public CameraPosition apply(CameraPosition current, int w, int h) {
				double unit = Projection.worldSize(0f);
				double x1 = Projection.worldX(bounds.southwest.longitude, unit);
				double x2 = Projection.worldX(bounds.northeast.longitude, unit);
				double y1 = Projection.worldY(bounds.northeast.latitude, unit);
				double y2 = Projection.worldY(bounds.southwest.latitude, unit);
				LatLng center = Projection.fromWorld((x1 + x2) / 2, (y1 + y2) / 2, unit);
				double spanX = Math.abs(x2 - x1);
				double spanY = Math.abs(y2 - y1);
				double availW = Math.max(1, w - 2 * padding);
				double availH = Math.max(1, h - 2 * padding);
				float zoom = AMap.MAX_ZOOM;
				double scale = Double.POSITIVE_INFINITY;
				if (spanX > 0)
					scale = Math.min(scale, availW / spanX);
				if (spanY > 0)
					scale = Math.min(scale, availH / spanY);
				if (!Double.isInfinite(scale))
					zoom = (float) (Math.log(scale) / Math.log(2));
				return new CameraPosition(center, zoom, current.tilt, current.bearing);
			}
		});
	}
}
