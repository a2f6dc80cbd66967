/*
 * Static helpers for the map camera that keep no state. toLatLng turns a location fix into map
 * coordinates. centerOnLocation turns a point and a radius in metres into a lat/lng box and fits
 * the camera to it. buildFitUpdate builds, but does not apply, a camera update that frames a list
 * of points.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import java.util.List;

/**
 * 地图镜头与坐标的辅助方法。
 */
public final class MapUtils {
	/** 单个标记时的缩放级别 */
	private static final float SINGLE_POINT_ZOOM = 15f;
	/** 显示全部标记时四周留出的像素 */
	private static final int FIT_PADDING_PX = 50;
	/** 定位范围四周留出的边距(dp) */
	private static final float LOCATION_PADDING_DP = 20f;
	/** 每纬度的米数 */
	private static final double METERS_PER_DEGREE = 111320d;

	/**
	 * Private so the class is only used through its static methods.
	 */
	private MapUtils() {
	}

	/** 定位结果转为地图坐标；无定位时返回 null */
	public static LatLng toLatLng(AMapLocation location) {
		if (location == null)
			return null;
		return new LatLng(location.getLatitude(), location.getLongitude());
	}

	/** 移动镜头，使以 latLng 为中心、半径 radius 米的范围完整显示在地图上 */
	public static void centerOnLocation(Context context, AMap map, int radius, LatLng latLng) {
		if (map == null || latLng == null)
			return;
		// Worked example: a radius of 1000 m gives dLat = 1000 / 111320 ≈ 0.00898 degrees north
		// and south of the centre.
		double dLat = radius / METERS_PER_DEGREE;
		double cos = Math.cos(Math.toRadians(latLng.latitude));
		// A degree of longitude shrinks with cos(latitude), so at latitude 60 (cos 0.5) dLng ≈
		// 0.01797. Near the poles cos approaches 0 and the division would blow up, so the latitude
		// span is reused instead.
		double dLng = cos > 0.000001 ? radius / (METERS_PER_DEGREE * cos) : dLat;
		LatLngBounds bounds = new LatLngBounds(new LatLng(latLng.latitude - dLat,
				latLng.longitude - dLng), new LatLng(latLng.latitude + dLat, latLng.longitude
				+ dLng));
		// Converts dp to pixels with rounding: at density 2, 20 * 2 + 0.5 = 40.5, which truncates
		// to 40 px. Without a context the fixed 50 px padding is used.
		int padding = context == null ? FIT_PADDING_PX : (int) (LOCATION_PADDING_DP
				* context.getResources().getDisplayMetrics().density + 0.5f);
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
	}

	/** 能显示全部坐标的镜头更新；没有坐标时返回 null */
	public static CameraUpdate buildFitUpdate(List<LatLng> latLngs) {
		if (latLngs == null || latLngs.isEmpty())
			return null;
		// A single point would give a bounds with no extent, so a fixed zoom of 15 is used around
		// it instead.
		if (latLngs.size() == 1)
			return CameraUpdateFactory.newLatLngZoom(latLngs.get(0), SINGLE_POINT_ZOOM);
		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (LatLng latLng : latLngs)
			builder.include(latLng);
		return CameraUpdateFactory.newLatLngBounds(builder.build(), FIT_PADDING_PX);
	}
}
