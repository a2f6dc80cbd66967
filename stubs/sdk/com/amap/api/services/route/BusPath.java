// Stand-in for the AMap search SDK's com.amap.api.services.route.BusPath: a transit route made of BusSteps, with
// its bus and walking distances (metres).
package com.amap.api.services.route;

import java.util.List;

public class BusPath extends Path {

	private final List<BusStep> steps;
	private final float busDistance;
	private final float walkDistance;

	BusPath(float distance, long duration, List<BusStep> steps, float busDistance,
			float walkDistance) {
		super(distance, duration);
		this.steps = steps;
		this.busDistance = busDistance;
		this.walkDistance = walkDistance;
	}

	public List<BusStep> getSteps() {
		return steps;
	}
}
