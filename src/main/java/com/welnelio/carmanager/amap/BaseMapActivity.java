/*
 * Hosts an AMap 2D map inside a location-aware activity. It builds the map view and feeds fixes
 * from the app-wide location observer into the map's my-location layer. It also turns the
 * orientation sensor into a rotation of the my-location marker. Subclasses call initLayout or
 * initMapView from onCreate after the base onCreate, since those rely on context; the map then
 * calls activate and onMapLoaded. Sensor updates run between onResume and onPause or deactivate,
 * and onMapReady is the hook run once the map has loaded.
 */
package com.welnelio.carmanager.amap;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.base.BaseLocationActivity;
import com.welnelio.carmanager.MapUtils;
import com.welnelio.carmanager.MyLocationObservable;
import com.welnelio.carmanager.MyLocationInfo;

public abstract class BaseMapActivity extends BaseLocationActivity implements
		SensorEventListener, OnMapLoadedListener, LocationSource {

	/**
	 * Time of the last applied rotation; with sensorIntervalMs it drops sensor events that arrive
	 * within 100 ms of it.
	 */
	private long lastSensorTime = 0;
	private final int sensorIntervalMs = 100;

	protected MapView mapView;
	protected AMap map;

	// 方向
	private float rotationAngle;

	/**
	 * Set by the map through activate and cleared by deactivate; fixes are forwarded to the
	 * my-location layer only while it is set.
	 */
	private OnLocationChangedListener locationChangedListener;

	protected boolean mapLoaded = false;

	private SensorManager sensorManager;

	private Sensor orientationSensor;

	/**
	 * 获取屏幕旋转角度
	 * 
	 * @return 角度
	 */
	public static int getDisplayRotation(Context context) {
		// Turns the display rotation into degrees added to the sensor azimuth; a 270-degree
		// rotation is returned as -90, which is the same angle modulo 360.
		switch (((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getRotation()) {
		case Surface.ROTATION_0:
			return 0;
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return -90;
		default:
			return 0;
		}
	}

	/**
	 * Centres the map on the fix with a radius of three times its accuracy, truncated to int, e.g.
	 * accuracy 30.5 gives 91; returns false and leaves the camera alone when the info or its
	 * converted LatLng is null.
	 */
	private boolean moveToLastLocation(MyLocationInfo lastLocation) {
		boolean moved = false;
		if (lastLocation != null) {
			LatLng latLng = MapUtils.toLatLng(lastLocation.aMapLocation);
			if (latLng != null) {
				MapUtils.centerOnLocation(this, map,
						(int) (lastLocation.aMapLocation.getAccuracy() * 3),
						latLng);
				moved = true;
			}
		}
		return moved;

	}

	private void enableMyLocation() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.ic_poi_mylocation_marker));
		myLocationStyle.strokeColor(Color.BLACK);
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
		myLocationStyle.strokeWidth(0.5f);

		map.setMyLocationStyle(myLocationStyle);

		map.setLocationSource(this);// 设置定位监听
		map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		map.setMyLocationEnabled(true);// 显示定位层并可触发定位
	}

	private void registerSensor() {
		sensorManager.registerListener(this, orientationSensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	private void unregisterSensor() {
		sensorManager.unregisterListener(this, orientationSensor);
	}

	/**
	 * mapView.onCreate runs before getMap so the view is created before the map object is fetched;
	 * the sensor fields are filled here because onResume registers the listener with them, so this
	 * must run during onCreate.
	 */
	protected void initMapView(Bundle savedInstanceState) {
		mapView = (MapView) findViewById(R.id.amap);
		mapView.onCreate(savedInstanceState);
		if (map == null) {
			map = mapView.getMap();
		}
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		orientationSensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		setUpMap3();
	}

	protected void initLayout(Bundle savedInstanceState, int layoutResID) {
		super.setContentView(layoutResID);
		initMapView(savedInstanceState);
	}

	@Override
	public void onLocationChanged(MyLocationObservable observable,
			MyLocationInfo myLocationInfo) {
		// Centres the map only while no fix is known; the super call at the end stores this fix in
		// lastLocation, so later fixes do not move the camera.
		if (lastLocation == null) {
			moveToLastLocation(myLocationInfo);
		}
		// Skipped if the map has not called activate yet or has already called deactivate, because
		// the listener is null then.
		if (locationChangedListener != null) {
			locationChangedListener
					.onLocationChanged(MyLocationInfo.aMapLocation);
		}

		super.onLocationChanged(observable, myLocationInfo);
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationChangedListener = listener;
	}

	protected void setUpMap3() {
		LogUtil.d(logTag, "setUpMap()");
		UiSettings uiSettings = map.getUiSettings();
		uiSettings.setAllGesturesEnabled(true);
		uiSettings.setCompassEnabled(false);// 不启用指南针图层
		uiSettings.setMyLocationButtonEnabled(true);// 启用我的位置按钮
		uiSettings.setScaleControlsEnabled(true);// 启用比例尺控件
		uiSettings.setScrollGesturesEnabled(true);// 启用滚动手势
		uiSettings.setZoomControlsEnabled(true);// 启用缩放控件
		uiSettings.setZoomGesturesEnabled(true);// 启用缩放手势
		uiSettings.setLogoPosition(0);

		map.setOnMapLoadedListener(this);// 地图加载完成后触发的操作
		enableMyLocation();
	}

	public AMap getMap() {
		return map;
	}

	/**
	 * 销毁定位
	 */
	@Override
	public void deactivate() {
		// Called by the map when it stops the location layer; the orientation sensor is released
		// too and is registered again only by onResume.
		locationChangedListener = null;
		unregisterSensor();
	}

	protected void onMapReady() {

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public synchronized void onMapLoaded() {
		LogUtil.d(logTag, "onMapLoaded()");
		// If the app already holds a fix, the camera is centred on it and it is pushed to the
		// my-location layer before onMapReady runs, so subclasses start from a positioned map.
		mapLoaded = true;
		MyLocationInfo myLocation = app.getMyLocationInfo();
		if (moveToLastLocation(myLocation)) {
			lastLocation = myLocation;
			locationChangedListener
					.onLocationChanged(MyLocationInfo.aMapLocation);
		}

		onMapReady();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		unregisterSensor();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		registerSensor();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (System.currentTimeMillis() - lastSensorTime < sensorIntervalMs) {
			return;
		}
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			// Java's % keeps the sign, so the sum lands in (-360, 360) and is folded into [-180,
			// 180]; e.g. azimuth 300 at rotation 0 gives -60, and 350 at rotation 90 gives 440 %
			// 360 = 80.
			float angle = (event.values[0] + getDisplayRotation(context)) % 360;
			if (angle > 180) {
				angle -= 360;
			} else if (angle < -180) {
				angle += 360;
			}
			// Updates whose angle lies within 3 degrees of the previous angle are
			// skipped, and in that case the throttle timer is not reset.
			boolean hasRot = Math.abs(rotationAngle - angle) < 3;
			if (!hasRot) {
				rotationAngle = angle;
				map.setMyLocationRotateAngle(-rotationAngle);
				map.invalidate();
				lastSensorTime = System.currentTimeMillis();
			}

			break;
		}
	}
}
