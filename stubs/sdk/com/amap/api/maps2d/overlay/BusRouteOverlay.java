// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.overlay.BusRouteOverlay (map2d 5.2.0):
// draws a transit path (each step's bus ride line) with start and end markers.
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;

public class BusRouteOverlay extends RouteOverlay {

	private final BusPath busPath;

	public BusRouteOverlay(Context context, AMap map, BusPath path, LatLonPoint start,
			LatLonPoint end) {
		super(context, map, start, end);
		this.busPath = path;
	}

	public void addToMap() {
		if (busPath != null && busPath.getSteps() != null) {
			for (BusStep step : busPath.getSteps()) {
				if (step != null && step.getBusLine() != null)
					addLine(step.getBusLine().getPolyline(), Color.rgb(0, 150, 136));
			}
		}
		addStartAndEndMarker();
	}
}
