// Stand-in for the AMap search SDK's com.amap.api.services.route.WalkRouteResult: the answer of a route search of
// this kind: its paths and the query it answers.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkRouteResult extends RouteResult {

	private final List<WalkPath> paths;
	private final RouteSearch.WalkRouteQuery query;

	WalkRouteResult(LatLonPoint start, LatLonPoint target, List<WalkPath> paths,
			RouteSearch.WalkRouteQuery query) {
		super(start, target);
		this.paths = paths;
		this.query = query;
	}

	public List<WalkPath> getPaths() {
		return paths;
	}
}
