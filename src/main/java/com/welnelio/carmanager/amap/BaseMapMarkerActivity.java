/*
 * Extends the base map activity with marker handling: after the base map setup it registers itself
 * as the map's click, info-window, marker and camera listener, and hands selection to the
 * MarkerManager held in markerController.
 */
package com.welnelio.carmanager.amap;

import android.view.View;

import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMapClickListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.welnelio.carmanager.MarkerManager;

public abstract class BaseMapMarkerActivity<T> extends BaseMapActivity
		implements InfoWindowAdapter, OnCameraChangeListener,
		OnInfoWindowClickListener, OnMapClickListener, OnMarkerClickListener {

	/**
	 * Stays null until assigned elsewhere; the click handlers below check for null before using
	 * it.
	 */
	protected MarkerManager<T> markerController;

	@Override
	protected void setUpMap3() {
		super.setUpMap3();

		map.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
		map.setInfoWindowAdapter(this);
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowClickListener(this);// 地图中的信息窗口点击事件回调函数
		map.setOnCameraChangeListener(this);
	}

	@Override
	protected void onMapReady() {
		super.onMapReady();
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {

	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (markerController != null) {
			markerController.clearSelection(true);
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returns the manager's result, or false when no manager is set; a plain map click clears
		// the selection through the same manager.
		return markerController != null ? markerController.selectMarker(marker,
				true) : false;
	}

}
