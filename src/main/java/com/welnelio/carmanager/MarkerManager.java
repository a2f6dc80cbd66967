/*
 * Tracks the markers it places on one AMap in a set, and attaches each marker's MarkerBuilder so
 * that markers can be found, re-iconed and mapped back to their data. The public add methods draw
 * every marker with the unselected icon through addMarker. selectMarker and clearSelection swap
 * between the builder's selected and normal icons and keep selectedMarker up to date.
 * fitMarkersInView gathers all tracked positions and lets MapUtils compute a camera update.
 */
package com.welnelio.carmanager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 标记管理器.用来统一管理地图中的标记
 * 
 * @param <T>
 */
public class MarkerManager<T> {
	private AMap map;
	/**
	 * HashSet iteration has no fixed order; the methods that iterate it only collect positions,
	 * remove markers or look up by builder.
	 */
	private Set<Marker> markers;
	/**
	 * null when nothing is selected; selectMarker and clearSelection keep it set or reset.
	 */
	public Marker selectedMarker;

	/**
	 * 构造标记管理器
	 * 
	 * @param map
	 *            要操作地图控制器
	 */
	public MarkerManager(AMap map) {
		this.map = map;
		markers = new HashSet<Marker>();
	}

	/**
	 * 添加标记
	 * 
	 * @param markerBuilder
	 *            MarkerBuilder
	 * @param selected
	 *            是否使用选中图标
	 * @return Marker
	 */
	private Marker addMarker(MarkerBuilder<T> markerBuilder, boolean selected) {
		Marker marker = null;
		if (markerBuilder != null) {

			MarkerOptions options = markerBuilder
					.buildMarkerOptions(selected);
			marker = map.addMarker(options);
			// Attaching the builder lets findMarker, clearSelection, selectMarker and
			// getSelectedItem get it back from the Marker.
			marker.setObject(markerBuilder);
			markers.add(marker);
		}
		return marker;
	}

	/**
	 * 添加未选中的标记
	 * 
	 * @param markerBuilder
	 *            MarkerBuilder
	 */
	private void addMarkerQuietly(MarkerBuilder<T> markerBuilder) {
		if (markerBuilder != null) {
			addMarker(markerBuilder, false);
		}
	}

	/**
	 * 查找一个已添加的标记并选中它,返回该标记.
	 * 
	 * @param markerBuilder
	 *            MarkerBuilder
	 * @param withTip
	 *            是否显示标记上的信息窗口
	 */
	public Marker showMarker(MarkerBuilder<T> markerBuilder, boolean withTip) {
		// An unknown builder gives null, which selectMarker ignores, so null is returned without
		// moving the camera.
		Marker marker = findMarker(markerBuilder);
		selectMarker(marker, withTip);

		return marker;
	}

	/**
	 * 删除地图上所有标记
	 */
	public void clearMarkers() {
		for (Marker marker : markers) {
			if (marker != null) {
				marker.remove();
			}
		}
		// The set is emptied after every marker has been removed from the map.
		markers.clear();
	}

	/**
	 * 删除标记
	 * 
	 * @param markerBuilder
	 *            MarkerBuilder
	 */
	public void removeMarker(MarkerBuilder<T> markerBuilder) {
		Marker marker = findMarker(markerBuilder);
		if (marker != null) {
			// The marker leaves the set and the map; a builder that was never added changes
			// nothing.
			markers.remove(marker);
			marker.remove();
		}
	}

	/**
	 * 显示一组标记列表,并缩放地图到适合完全显示所有标记位置
	 * 
	 * @param markerBuilders
	 *            标记构建器列表
	 */
	public void addMarkersAndFit(List<MarkerBuilder<T>> markerBuilders) {
		if (markerBuilders == null || markerBuilders.isEmpty()) {
			return;
		}
		// Iterates from last to first, so the last list item is added to the map first.
		for (int i = markerBuilders.size() - 1; i >= 0; i--) {
			MarkerBuilder<T> markerBuilder = markerBuilders.get(i);
			if (markerBuilder != null) {
				addMarkerQuietly(markerBuilder);
			}
		}
		// Fits over every tracked marker, including ones added before this call.
		fitMarkersInView();
	}

	/**
	 * 清除已选标记
	 * 
	 * @param infoWindow
	 *            是否隐藏标记的信息窗口
	 */

	public void clearSelection(boolean infoWindow) {
		if (selectedMarker != null) {
			if (infoWindow)
				selectedMarker.hideInfoWindow();

			@SuppressWarnings("unchecked")
			MarkerBuilder<T> mb = (MarkerBuilder<T>) selectedMarker
					.getObject();
			// Restores the builder's normal icon before the selection reference is dropped.
			selectedMarker.setIcon(mb.getIcon());
			selectedMarker = null;
			map.invalidate();
		}
	}

	/**
	 * 不触发通知事件,仅仅选定标记
	 * 
	 * @param marker
	 *            需要选中的标记
	 * @param infoWindow
	 *            是否显示标记上的信息窗口
	 * @return 总是返回true
	 */
	public boolean selectMarker(Marker marker, boolean infoWindow) {
		// Passing null or the marker that is already selected changes nothing; true is returned
		// either way.
		if ((marker != null) && !marker.equals(selectedMarker)) {
			// The same infoWindow flag controls both hiding the old window and showing the new
			// one.
			clearSelection(infoWindow);
			selectedMarker = marker;
			if (infoWindow) {
				selectedMarker.showInfoWindow();
			}

			// Any exception from the cast or setIcon is ignored, so the camera move below still
			// happens.
			try {
				@SuppressWarnings("unchecked")
				MarkerBuilder<T> info = (MarkerBuilder<T>) selectedMarker
						.getObject();
				BitmapDescriptor selectedIcon = info.getSelectedIcon();
				selectedMarker.setIcon(selectedIcon);
			} catch (Exception e) {
			}
			// 移动地图镜头到标记的位置
			CameraPosition cp = new CameraPosition.Builder()
					.target(selectedMarker.getPosition())
					.zoom(map.getCameraPosition().zoom)
					.bearing(map.getCameraPosition().bearing)
					.tilt(map.getCameraPosition().tilt).build();
			// Zoom, bearing and tilt are kept, and only the target moves, with animation.
			CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
			map.animateCamera(cu);
		}
		return true;
	}

	/**
	 * 查找某个标记构建器所对应的标记,查找不到,返回null
	 * 
	 * @param markerBuilder
	 *            标记构建器
	 * @return <code>Marker</code> 如果找到,否则null
	 */
	public Marker findMarker(MarkerBuilder<T> markerBuilder) {

		if (markerBuilder != null) {
			for (Marker marker : markers) {
				// MarkerBuilder does not override equals, so this matches only the identical
				// builder instance; the first match is returned.
				if (marker != null && markerBuilder.equals((MarkerBuilder<?>) marker.getObject())) {
					return marker;
				}
			}
		}

		return null;

	}

	/**
	 * 获取当前选中的项
	 * 
	 * @return MarkerBuilder
	 */
	@SuppressWarnings("unchecked")
	public MarkerBuilder<T> getSelectedItem() {
		return selectedMarker == null ? null
				: (MarkerBuilder<T>) selectedMarker
						.getObject();
	}

	/**
	 * Adds in the same reverse order as addMarkersAndFit but leaves the camera where it is.
	 */
	public void addMarkers(List<MarkerBuilder<T>> markerBuilders) {
		if (markerBuilders == null || markerBuilders.isEmpty()) {
			return;
		}
		for (int i = markerBuilders.size() - 1; i >= 0; i--) {
			MarkerBuilder<T> markerBuilder = markerBuilders
					.get(i);
			if (markerBuilder != null) {
				addMarkerQuietly(markerBuilder);
			}
		}
	}

	/**
	 * 缩放地图到适合完全显示所有标记的位置
	 * 
	 * @return true表示已成功执行,否则false
	 */
	public boolean fitMarkersInView() {
		List<LatLng> latLngs = new ArrayList<LatLng>();
		for (Marker marker : markers) {
			if (marker != null) {
				latLngs.add(marker.getPosition());
			}
		}
		// When MapUtils yields no update, for example with no tracked markers, the camera stays
		// and false is returned.
		CameraUpdate update = MapUtils.buildFitUpdate(latLngs);
		if (update == null)// 无法计算镜头更新时不移动地图
		{
			return false;
		} else {
			map.moveCamera(update);
			return true;
		}
	}
}
