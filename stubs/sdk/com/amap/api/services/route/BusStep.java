// Stand-in for the AMap search SDK's com.amap.api.services.route.BusStep: one step of a transit route (its bus
// ride; the stand-in's plain routes have no walking part).
package com.amap.api.services.route;

public class BusStep {

	private final RouteBusLineItem busLine;

	BusStep(RouteBusLineItem busLine) {
		this.busLine = busLine;
	}

	public RouteBusLineItem getBusLine() {
		return busLine;
	}
}
