/*
 * Reads the start point, end point, route type and destination title from fragment arguments built
 * by buildBundle. Once the map is ready, it issues one asynchronous route query of that type
 * through the RouteSearch created in initMapView. Each of the three search callbacks closes the
 * progress dialog and either draws the first returned path after clearing the map, or shows a
 * toast chosen by the error code. Driving results are also passed to onDrivePathReady and zoomed
 * out one extra level. The use*Route methods only change the type and mode fields, so they affect
 * the next searchRoute call.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.overlay.BusRouteOverlay;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

/**
 * 提供路线搜索和显示.结果可以是驾车、公交、步行三种.默认是公交.
 */
public abstract class BaseRouteFragment<T> extends AbstractOverlayMapFragment<T>
		implements OnRouteSearchListener {

	// 公交查询模式
	private int busMode = 0;
	// 驾车模式
	private int driveMode = 0;
	// 步行模式
	private int walkMode = 0;
	// 路线类型：ROUTE_TYPE_BUS 公交 ;ROUTE_TYPE_DRIVING 驾车 ;ROUTE_TYPE_WALK 步行
	private int routeType = ROUTE_TYPE_BUS;

	/**
	 * 公交
	 */
	public static final int ROUTE_TYPE_BUS = 1;
	/**
	 * 驾车
	 */
	public static final int ROUTE_TYPE_DRIVING = 2;
	/**
	 * 步行
	 */
	public static final int ROUTE_TYPE_WALK = 3;
	/**
	 * 路线起始坐标-纬度
	 */
	public static final String EXTRA_START_LAT = "extra_start_lat";
	/**
	 * 路线起始坐标-经度
	 */
	public static final String EXTRA_START_LON = "extra_start_lon";
	/**
	 * 路线结束坐标-纬度
	 */
	public static final String EXTRA_END_LAT = "extra_end_lat";
	/**
	 * 路线结束坐标-经度
	 */
	public static final String EXTRA_END_LON = "extra_end_lon";
	/**
	 * 路线搜索类型
	 */
	public static final String EXTRA_ROUTE_TYPE = "extra_route_type";
	/**
	 * 路线终点地址名称
	 */
	public static final String EXTRA_DEST_TITLE = "extra_dest_title";
	/**
	 * 路线信息
	 */
	public static final String EXTRA_ROUTE_BUNDLE = "extra_route_bundle";

	/**
	 * These stay null when no arguments were supplied, and onMapReady then starts no search.
	 */
	protected LatLonPoint startPoint = null;
	protected LatLonPoint endPoint = null;
	protected String destTitle = "";

	/**
	 * Created in initMapView; the three on*RouteSearched callbacks receive results through the
	 * listener registered on it.
	 */
	private RouteSearch routeSearch;
	/**
	 * Each holds the latest successful result of its type and is overwritten by the next one.
	 */
	private BusRouteResult busRouteResult;
	private DriveRouteResult driveRouteResult;
	private WalkRouteResult walkRouteResult;
	/**
	 * Created lazily by the first showProgress and reused for later searches.
	 */
	private LoadingDialog progressDialog = null;

	/**
	 * The short form always requests a driving route; for example, buildBundle(lat, lon, dlat,
	 * dlon, title) stores route type 2.
	 */
	public static Bundle buildBundle(double latitude, double longitude,
			double destlatitude, double destlongitude, String destTitle) {
		return buildBundle(ROUTE_TYPE_DRIVING, latitude, longitude,
				destlatitude, destlongitude, destTitle);
	}

	public static Bundle buildBundle(int routeType, double latitude,
			double longitude, double destlatitude, double destlongitude,
			String destTitle) {

		// The keys written here are the same ones onCreate reads back.
		Bundle args = new Bundle();
		args.putInt(EXTRA_ROUTE_TYPE, routeType);
		args.putDouble(EXTRA_START_LAT, latitude);
		args.putDouble(EXTRA_START_LON, longitude);
		args.putDouble(EXTRA_END_LAT, destlatitude);
		args.putDouble(EXTRA_END_LON, destlongitude);
		args.putString(EXTRA_DEST_TITLE, destTitle);
		return args;
	}

	/**
	 * Returns null, so no custom view is supplied for info windows.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All five values are read only when arguments exist; otherwise the fields keep their
		// defaults.
		Bundle args = getArguments();
		if (args != null) {
			routeType = args.getInt(BaseRouteFragment.EXTRA_ROUTE_TYPE);
			startPoint = new LatLonPoint(
					args.getDouble(BaseRouteFragment.EXTRA_START_LAT),
					args.getDouble(BaseRouteFragment.EXTRA_START_LON));
			endPoint = new LatLonPoint(
					args.getDouble(BaseRouteFragment.EXTRA_END_LAT),
					args.getDouble(BaseRouteFragment.EXTRA_END_LON));

			destTitle = args.getString(BaseRouteFragment.EXTRA_DEST_TITLE);
		}
	}

	@Override
	protected void initMapView(View view, Bundle savedInstanceState) {
		super.initMapView(view, savedInstanceState);
		routeSearch = new RouteSearch(context);
		routeSearch.setRouteSearchListener(this);

	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	/**
	 * 驾车结果，参数：errorCode。 <br>
	 * 当设置成功时，infocode为0<br>
	 * 当网络异常时，infocode为27<br>
	 * 当搜索app的key错误时，infocode为32<br>
	 * 当其它未知错误时，以实际错误code为准。<br>
	 * 
	 * @param result
	 * @param errorCode
	 */
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		// Dismissing first means that every outcome, success or error, closes the dialog opened in
		// searchRoute.
		dismissProgress();
		// Error codes are mapped to messages: 0 is success, 27 shows error_network, 32 shows
		// error_key, and any other code is appended to error_other, so 1000 shows that text
		// followed by "1000".
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					driveRouteResult = result;
					DrivePath drivePath = driveRouteResult.getPaths().get(0);
					// Clearing first keeps an earlier route from staying drawn under the new one.
					aMap.clear();// 清理地图上的所有覆盖物
					DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
							context, aMap, drivePath,
							driveRouteResult.getStartPos(),
							driveRouteResult.getTargetPos());
					drivingRouteOverlay.removeFromMap();
					drivingRouteOverlay.addToMap();
					// This fits the camera to the drawn route; the lines below then step one level
					// further out.
					drivingRouteOverlay.zoomToSpan();

					// Subclasses get the path after it is drawn and before the extra zoom-out.
					onDrivePathReady(drivePath);

					// 地图缩小一级
					CameraPosition cp = aMap.getCameraPosition();
					// The target is unchanged and only the zoom drops, so a fitted zoom of 15
					// becomes 14, applied without animation.
					aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
							cp.target, cp.zoom - 1.0f));
				} else {
					ToastUtils.showToast(context,
							R.string.no_result);
				}
			} else {
				ToastUtils.showToast(context,
						R.string.no_result);
			}
		} else if (errorCode == 27) {
			ToastUtils.showToast(context,
					R.string.error_network);
		} else if (errorCode == 32) {
			ToastUtils.showToast(context,
					R.string.error_key);
		} else {
			ToastUtils.showToastText(context,
					getString(R.string.error_other) + errorCode);
		}
	}

	/**
	 * 公交路线查询回调
	 * 
	 * @param result
	 * @param errorCode
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		// Handled like the driving callback, but without onDrivePathReady or the extra zoom-out.
		dismissProgress();
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				busRouteResult = result;
				BusPath busPath = busRouteResult.getPaths().get(0);
				aMap.clear();// 清理地图上的所有覆盖物
				BusRouteOverlay busRouteOverlay = new BusRouteOverlay(context,
						aMap, busPath, busRouteResult.getStartPos(),
						busRouteResult.getTargetPos());
				busRouteOverlay.removeFromMap();
				busRouteOverlay.addToMap();
				busRouteOverlay.zoomToSpan();

			} else {
				ToastUtils.showToast(context,
						R.string.no_result);
			}
		} else if (errorCode == 27) {
			ToastUtils.showToast(context,
					R.string.error_network);
		} else if (errorCode == 32) {
			ToastUtils.showToast(context,
					R.string.error_key);
		} else {
			ToastUtils.showToastText(context,
					getString(R.string.error_other) + errorCode);
		}
	}

	/**
	 * 步行路线查询回调
	 * 
	 * @param result
	 * @param errorCode
	 */
	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		// Handled like the bus callback: the first walk path is drawn and fitted.
		dismissProgress();
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				walkRouteResult = result;
				WalkPath walkPath = walkRouteResult.getPaths().get(0);
				aMap.clear();// 清理地图上的所有覆盖物
				WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
						context, aMap, walkPath,
						walkRouteResult.getStartPos(),
						walkRouteResult.getTargetPos());
				walkRouteOverlay.removeFromMap();
				walkRouteOverlay.addToMap();
				walkRouteOverlay.zoomToSpan();

			} else {
				ToastUtils.showToast(context,
						R.string.no_result);
			}
		} else if (errorCode == 27) {
			ToastUtils.showToast(context,
					R.string.error_network);
		} else if (errorCode == 32) {
			ToastUtils.showToast(context,
					R.string.error_key);
		} else {
			ToastUtils.showToastText(context,
					getString(R.string.error_other) + errorCode);
		}
	}

	/**
	 * 驾车路径规划成功后，获取指定路径的显示文本
	 * 
	 * @return 描述路径耗时以及距离的文本
	 */
	protected String buildPathSummary(DrivePath drivePath) {
		// A null path or step list gives an empty string, and null steps are skipped in the loop
		// below.
		if (drivePath == null || drivePath.getSteps() == null)
			return "";

		float cost = 0;
		float distance = 0;

		for (DriveStep step : drivePath.getSteps()) {
			if (step == null)
				continue;

			// Distance and duration are summed over all steps; for example, steps of 1200 and 800
			// give 2000, which becomes 2 after dividing by 1000.
			distance += step.getDistance();
			cost += step.getDuration();
		}

		String strDistance = CarManagerUtils.formatNumber(2,
				(distance / 1000));

		// The summed duration is truncated to an int before formatting.
		String times = TimeFormatter.formatDuration(getResources(),
				(int) cost);

		// The route_toll_distance format receives the time text first and the distance text
		// second.
		return String.format(getResources()
				.getString(R.string.route_toll_distance), times,
				strDistance);
	}

	@Override
	protected void onMapReady() {
		super.onMapReady();
		// A search starts only when onCreate built both points from the arguments.
		if (startPoint != null && endPoint != null) {
			searchRoute(startPoint, endPoint);
		}
	}

	/**
	 * 收到驾驶路线规划路径后调用.<br />
	 * 子类可实现该类方法,做更多关于路线的处理
	 */
	protected void onDrivePathReady(DrivePath path) {

	}

	/**
	 * 根据路线搜索类型,进行相应类型的搜索
	 * 
	 * @param startPoint
	 * @param endPoint
	 */
	private void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
		// The dialog is shown before the branch, and only the search callbacks dismiss it.
		showProgress();
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint,
				endPoint);
		// Route type 1 searches bus, 2 driving and 3 walking; any other value sends no query.
		if (routeType == ROUTE_TYPE_BUS) {// 公交路径规划
			RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(
					fromAndTo, busMode, "北京", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
			routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
		} else if (routeType == ROUTE_TYPE_DRIVING) {// 驾车路径规划
			RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
					fromAndTo, driveMode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
			routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
		} else if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
			RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
					fromAndTo, walkMode);
			routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
		}

	}

	/**
	 * 显示进度框
	 */
	private void showProgress() {
		// Only the first call creates the dialog; later calls reuse it and reset its message and
		// cancelable flag each time.
		if (progressDialog == null)
			progressDialog = LoadingDialog.createLoading(context);
		progressDialog.setCancelable(true);
		progressDialog
				.setMessage("正在搜索");
		progressDialog.show();
	}

	/**
	 * 隐藏进度框
	 */
	private void dismissProgress() {
		// Does nothing if showProgress has never run.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	/**
	 * 切换为公交路线搜索
	 */
	protected void useBusRoute() {
		// These switch methods set fields only; a new search must run for them to take effect.
		routeType = ROUTE_TYPE_BUS;
		busMode = 0;
	}

	/**
	 * 切换为驾车路线搜索
	 */
	protected void useDrivingRoute() {
		routeType = ROUTE_TYPE_DRIVING;
		// The driving mode becomes 1 here, while the bus mode is reset to 0 in useBusRoute.
		driveMode = 1;
	}

	/**
	 * 切换为步行路线搜索
	 */
	protected void useWalkRoute() {
		routeType = ROUTE_TYPE_WALK;
		walkMode = 1;
	}
}
