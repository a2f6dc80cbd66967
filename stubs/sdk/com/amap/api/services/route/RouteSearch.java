// Stand-in for the AMap search SDK's com.amap.api.services.route.RouteSearch, a server call in
// the real SDK, here a small working replacement: each search answers one plain straight route
// between the two points, its distance the great-circle distance and its duration that distance
// at a plain speed (driving 10 m/s, bus 4.5 m/s, walking 1.2 m/s). Answers arrive on the main
// thread with code 0 (24, invalid parameter, when a point is missing).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

	private static final double DRIVE_SPEED = 10.0;
	private static final double BUS_SPEED = 4.5;
	private static final double WALK_SPEED = 1.2;

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int errorCode);

		void onDriveRouteSearched(DriveRouteResult result, int errorCode);

		void onWalkRouteSearched(WalkRouteResult result, int errorCode);
	}

	public static class FromAndTo {
		private final LatLonPoint from;
		private final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}

		public LatLonPoint getFrom() {
			return from;
		}

		public LatLonPoint getTo() {
			return to;
		}
	}

	public static class BusRouteQuery {
		private final FromAndTo fromAndTo;
		private final int mode;
		private final String city;
		private final int nightFlag;

		public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
			this.fromAndTo = fromAndTo;
			this.mode = mode;
			this.city = city;
			this.nightFlag = nightFlag;
		}

		public FromAndTo getFromAndTo() {
			return fromAndTo;
		}

		public int getMode() {
			return mode;
		}

		public String getCity() {
			return city;
		}
	}

	public static class DriveRouteQuery {
		private final FromAndTo fromAndTo;
		private final int mode;
		private final List<LatLonPoint> passedByPoints;
		private final List<List<LatLonPoint>> avoidPolygons;
		private final String avoidRoad;

		public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
				List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
			this.fromAndTo = fromAndTo;
			this.mode = mode;
			this.passedByPoints = passedByPoints;
			this.avoidPolygons = avoidPolygons;
			this.avoidRoad = avoidRoad;
		}

		public FromAndTo getFromAndTo() {
			return fromAndTo;
		}

		public int getMode() {
			return mode;
		}
	}

	public static class WalkRouteQuery {
		private final FromAndTo fromAndTo;
		private final int mode;

		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
			this.mode = mode;
		}

		public FromAndTo getFromAndTo() {
			return fromAndTo;
		}

		public int getMode() {
			return mode;
		}
	}

	private OnRouteSearchListener listener;

	/**
	 * The context is ignored in this stub, while the real SDK needs it for its server requests.
	 */
	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	private static boolean valid(FromAndTo fromAndTo) {
		return fromAndTo != null && fromAndTo.getFrom() != null && fromAndTo.getTo() != null;
	}

	private static List<LatLonPoint> line(FromAndTo fromAndTo) {
		return Arrays.asList(fromAndTo.getFrom().copy(), fromAndTo.getTo().copy());
	}

	/**
	 * Only the two points count here: the mode and the query's pass-by points, avoid areas and
	 * avoid road are ignored, whereas the real SDK shapes the driving route by them.
	 */
	public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
		if (query == null || !valid(query.getFromAndTo()))
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		FromAndTo ft = query.getFromAndTo();
		float distance = (float) LocalServer.distance(ft.getFrom(), ft.getTo());
		float duration = (float) (distance / DRIVE_SPEED);
		DriveStep step = new DriveStep("沿直线行驶" + Math.round(distance) + "米", "", distance,
				duration, line(ft));
		DrivePath path = new DrivePath(distance, Math.round(duration), Collections.singletonList(step));
		return new DriveRouteResult(ft.getFrom(), ft.getTo(), Collections.singletonList(path), query);
	}

	/**
	 * The mode, city and night flag are ignored in this stub, while the real SDK uses them to
	 * choose the transit lines it answers.
	 */
	public BusRouteResult calculateBusRoute(BusRouteQuery query) throws AMapException {
		if (query == null || !valid(query.getFromAndTo()))
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		FromAndTo ft = query.getFromAndTo();
		float distance = (float) LocalServer.distance(ft.getFrom(), ft.getTo());
		float duration = (float) (distance / BUS_SPEED);
		RouteBusLineItem ride = new RouteBusLineItem("", distance, duration, line(ft));
		List<BusStep> steps = new ArrayList<BusStep>();
		steps.add(new BusStep(ride));
		BusPath path = new BusPath(distance, Math.round(duration), steps, distance, 0f);
		return new BusRouteResult(ft.getFrom(), ft.getTo(), Collections.singletonList(path), query);
	}

	/**
	 * The mode is ignored in this stub, while the real SDK uses it in its walking route request.
	 */
	public WalkRouteResult calculateWalkRoute(WalkRouteQuery query) throws AMapException {
		if (query == null || !valid(query.getFromAndTo()))
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		FromAndTo ft = query.getFromAndTo();
		float distance = (float) LocalServer.distance(ft.getFrom(), ft.getTo());
		float duration = (float) (distance / WALK_SPEED);
		WalkStep step = new WalkStep("沿直线步行" + Math.round(distance) + "米", distance, duration,
				line(ft));
		WalkPath path = new WalkPath(distance, Math.round(duration), Collections.singletonList(step));
		return new WalkRouteResult(ft.getFrom(), ft.getTo(), Collections.singletonList(path), query);
	}

	/**
	 * The route is computed at once on the calling thread and only the answer is posted, unlike
	 * the real SDK, which searches off the caller's thread; the bus and walk variants below do the
	 * same.
	 */
	public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
		DriveRouteResult result = null;
		int code = 0;
		try {
			result = calculateDriveRoute(query);
		} catch (AMapException e) {
			code = e.getErrorCode();
		}
		final DriveRouteResult answer = result;
		final int rCode = code;
		final OnRouteSearchListener target = listener;
		LocalServer.deliver(new Runnable() {
			@Override
			public void run() {
				if (target != null)
					target.onDriveRouteSearched(answer, rCode);
			}
		});
	}

	public void calculateBusRouteAsyn(final BusRouteQuery query) {
		BusRouteResult result = null;
		int code = 0;
		try {
			result = calculateBusRoute(query);
		} catch (AMapException e) {
			code = e.getErrorCode();
		}
		final BusRouteResult answer = result;
		final int rCode = code;
		final OnRouteSearchListener target = listener;
		LocalServer.deliver(new Runnable() {
			@Override
			public void run() {
				if (target != null)
					target.onBusRouteSearched(answer, rCode);
			}
		});
	}

	public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
		WalkRouteResult result = null;
		int code = 0;
		try {
			result = calculateWalkRoute(query);
		} catch (AMapException e) {
			code = e.getErrorCode();
		}
		final WalkRouteResult answer = result;
		final int rCode = code;
		final OnRouteSearchListener target = listener;
		LocalServer.deliver(new Runnable() {
			@Override
			public void run() {
				if (target != null)
					target.onWalkRouteSearched(answer, rCode);
			}
		});
	}
}
