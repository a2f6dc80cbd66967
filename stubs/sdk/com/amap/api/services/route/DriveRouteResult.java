// Stand-in for the AMap search SDK's com.amap.api.services.route.DriveRouteResult: the answer of a route search of
// this kind: its paths and the query it answers.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult extends RouteResult {

	private final List<DrivePath> paths;
	private final RouteSearch.DriveRouteQuery query;

	DriveRouteResult(LatLonPoint start, LatLonPoint target, List<DrivePath> paths,
			RouteSearch.DriveRouteQuery query) {
		super(start, target);
		this.paths = paths;
		this.query = query;
	}

	public List<DrivePath> getPaths() {
		return paths;
	}
}
