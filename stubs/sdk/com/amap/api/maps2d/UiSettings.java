// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.UiSettings: the map's control and
// gesture switches. The stand-in MapView honours the scroll gesture switch (dragging pans the
// camera); the others are kept as set.
package com.amap.api.maps2d;

public final class UiSettings {

	private boolean compassEnabled;
	private boolean myLocationButtonEnabled;
	private boolean scaleControlsEnabled;
	private boolean scrollGesturesEnabled = true;
	private boolean zoomControlsEnabled = true;
	private boolean zoomGesturesEnabled = true;
	private int logoPosition;

	UiSettings() {
	}

	public void setAllGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
		zoomGesturesEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public void setScaleControlsEnabled(boolean enabled) {
		scaleControlsEnabled = enabled;
	}

	public void setScrollGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		zoomGesturesEnabled = enabled;
	}

	/** 0 bottom left, 1 bottom centre, 2 bottom right. */
	public void setLogoPosition(int position) {
		logoPosition = position;
	}

	public boolean isScrollGesturesEnabled() {
		return scrollGesturesEnabled;
	}
}
