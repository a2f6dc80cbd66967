// Stand-in for the AMap search SDK's com.amap.api.services.route.BusRouteResult: the answer of a route search of
// this kind: its paths and the query it answers.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusRouteResult extends RouteResult {

	private final List<BusPath> paths;
	private final RouteSearch.BusRouteQuery query;

	BusRouteResult(LatLonPoint start, LatLonPoint target, List<BusPath> paths,
			RouteSearch.BusRouteQuery query) {
		super(start, target);
		this.paths = paths;
		this.query = query;
	}

	public List<BusPath> getPaths() {
		return paths;
	}
}
