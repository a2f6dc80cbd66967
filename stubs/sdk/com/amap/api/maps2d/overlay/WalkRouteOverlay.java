// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.overlay.WalkRouteOverlay (map2d
// 5.2.0): draws a walking path (each step's line) with start and end markers.
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

public class WalkRouteOverlay extends RouteOverlay {

	private final WalkPath walkPath;

	public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start,
			LatLonPoint end) {
		super(context, map, start, end);
		this.walkPath = path;
	}

	public void addToMap() {
		if (walkPath != null && walkPath.getSteps() != null) {
			for (WalkStep step : walkPath.getSteps()) {
				if (step != null)
					addLine(step.getPolyline(), Color.rgb(60, 160, 60));
			}
		}
		addStartAndEndMarker();
	}
}
