// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.overlay.DrivingRouteOverlay (map2d
// 5.2.0): draws a driving path (each step's line) with start and end markers.
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

public class DrivingRouteOverlay extends RouteOverlay {

	private final DrivePath drivePath;

	public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start,
			LatLonPoint end) {
		super(context, map, start, end);
		this.drivePath = path;
	}

	public void addToMap() {
		if (drivePath != null && drivePath.getSteps() != null) {
			for (DriveStep step : drivePath.getSteps()) {
				if (step != null)
					addLine(step.getPolyline(), Color.rgb(29, 110, 230));
			}
		}
		addStartAndEndMarker();
	}
}
