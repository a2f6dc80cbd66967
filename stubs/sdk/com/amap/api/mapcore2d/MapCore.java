// Part of the stand-in for the AMap 2D map SDK (the real SDK keeps its renderer in an internal
// core package too): what a Marker or Polyline asks of the map that holds it.
package com.amap.api.mapcore2d;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;

public interface MapCore {

	void removeMarker(Marker marker);

	void showInfoWindow(Marker marker);

	void hideInfoWindow(Marker marker);

	boolean isInfoWindowShown(Marker marker);

	void removePolyline(Polyline polyline);

	void invalidate();
}
