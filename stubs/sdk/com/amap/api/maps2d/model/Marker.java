// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.Marker: a point drawn on the map,
// made by AMap.addMarker, carrying an attached object; shows and hides its info window through
// the map.
package com.amap.api.maps2d.model;

import com.amap.api.mapcore2d.MapCore;

public final class Marker {

	private static int nextId = 0;

	private final String id;
	private final MapCore map;
	private LatLng position;
	private String title;
	private String snippet;
	private BitmapDescriptor icon;
	private final float anchorU;
	private final float anchorV;
	private boolean draggable;
	private boolean visible;
	private Object object;

	public Marker(MarkerOptions options, MapCore map) {
		synchronized (Marker.class) {
			id = "Marker" + (nextId++);
		}
		this.map = map;
		position = options.getPosition();
		title = options.getTitle();
		snippet = options.getSnippet();
		icon = options.getIcon();
		anchorU = options.getAnchorU();
		anchorV = options.getAnchorV();
		draggable = options.isDraggable();
		visible = options.isVisible();
	}

	public String getId() {
		return id;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		map.invalidate();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
		map.invalidate();
	}

	public float getAnchorU() {
		return anchorU;
	}

	public float getAnchorV() {
		return anchorV;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		if (!visible)
			map.hideInfoWindow(this);
		map.invalidate();
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}

	public void hideInfoWindow() {
		map.hideInfoWindow(this);
	}

	public boolean isInfoWindowShown() {
		return map.isInfoWindowShown(this);
	}

	public void remove() {
		map.removeMarker(this);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Marker && id.equals(((Marker) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
