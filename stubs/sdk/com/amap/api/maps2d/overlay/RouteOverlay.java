// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.overlay.RouteOverlay (map2d 5.2.0): the
// common part of the route overlays: start and end markers, the route's lines, removal, and a
// camera move that fits the whole route.
package com.amap.api.maps2d.overlay;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {

	private static final int SPAN_PADDING = 50;

	protected final Context mContext;
	protected final AMap mAMap;
	protected final LatLng startPoint;
	protected final LatLng endPoint;
	protected Marker startMarker;
	protected Marker endMarker;
	protected final List<Polyline> allPolyLines = new ArrayList<Polyline>();

	public RouteOverlay(Context context, AMap map, LatLonPoint start, LatLonPoint end) {
		mContext = context;
		mAMap = map;
		startPoint = toLatLng(start);
		endPoint = toLatLng(end);
	}

	protected static LatLng toLatLng(LatLonPoint point) {
		return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
	}

	protected void addLine(List<LatLonPoint> points, int color) {
		if (points == null || points.isEmpty())
			return;
		PolylineOptions options = new PolylineOptions().color(color).width(getRouteWidth());
		for (LatLonPoint p : points)
			options.add(toLatLng(p));
		allPolyLines.add(mAMap.addPolyline(options));
	}

	protected void addStartAndEndMarker() {
		if (startPoint != null)
			startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
		if (endPoint != null)
			endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
	}

	protected float getRouteWidth() {
		return 10f;
	}

	public void removeFromMap() {
		if (startMarker != null)
			startMarker.remove();
		if (endMarker != null)
			endMarker.remove();
		startMarker = null;
		endMarker = null;
		for (Polyline line : allPolyLines)
			line.remove();
		allPolyLines.clear();
	}

	/** Moves the camera so the start, the end and every point of the route are in view. */
	public void zoomToSpan() {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		boolean any = false;
		if (startPoint != null) {
			builder.include(startPoint);
			any = true;
		}
		if (endPoint != null) {
			builder.include(endPoint);
			any = true;
		}
		for (Polyline line : allPolyLines) {
			for (LatLng p : line.getPoints()) {
				builder.include(p);
				any = true;
			}
		}
		if (any)
			mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
	}
}
