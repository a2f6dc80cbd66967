// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.AMap, the map controller of a MapView.
// A plain renderer: it keeps the camera, markers, lines, my-location layer and listeners, and
// calls them back as the SDK does: map loaded (once the view is attached), marker click (taps on
// the view; the default, when no listener takes it, shows the info window and centres on the
// marker), map click, info window (adapter, then click), camera change (after each camera move,
// posted to the main thread) and location source activate/deactivate.
package com.amap.api.maps2d;

import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.mapcore2d.MapCore;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	static final float MIN_ZOOM = 3f;
	static final float MAX_ZOOM = 19f;

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final MapCore core = new Core();

	private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
	final List<Marker> markers = new ArrayList<Marker>();
	final List<Polyline> polylines = new ArrayList<Polyline>();
	Marker infoWindowMarker;
	private View infoWindowView;

	private OnMapLoadedListener mapLoadedListener;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;
	private OnInfoWindowClickListener infoWindowClickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private OnCameraChangeListener cameraChangeListener;

	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private boolean sourceActive;
	private MyLocationStyle myLocationStyle = new MyLocationStyle();
	Location myLocation;
	float myLocationRotateAngle;
	private boolean loaded;
	private boolean destroyed;

	private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (location != null && sourceActive) {
				myLocation = location;
				view.invalidate();
			}
		}
	};

	AMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public Projection getProjection() {
		return new Projection(camera, view.mapWidth(), view.mapHeight());
	}

	public void moveCamera(CameraUpdate update) {
		applyCamera(update);
	}

	/** The stand-in does not animate: the camera jumps, then the listener is told as for a move. */
	public void animateCamera(CameraUpdate update) {
		applyCamera(update);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, core);
		markers.add(marker);
		view.invalidate();
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(options, core);
		polylines.add(polyline);
		view.invalidate();
		return polyline;
	}

	/** Removes markers, lines and the info window; the my-location layer stays. */
	public void clear() {
		hideInfoWindowNow();
		markers.clear();
		polylines.clear();
		view.invalidate();
	}

	public void invalidate() {
		view.invalidate();
		view.requestLayout();
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		if (style != null)
			myLocationStyle = style;
		view.invalidate();
	}

	MyLocationStyle getMyLocationStyle() {
		return myLocationStyle;
	}

	public void setLocationSource(LocationSource source) {
		if (sourceActive && source != locationSource) {
			sourceActive = false;
			locationSource.deactivate();
		}
		locationSource = source;
		updateLocationSource();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		updateLocationSource();
	}

	public void setMyLocationRotateAngle(float angle) {
		myLocationRotateAngle = angle;
	}

	public Location getMyLocation() {
		return myLocation;
	}

	private void updateLocationSource() {
		if (destroyed)
			return;
		if (myLocationEnabled && locationSource != null && !sourceActive) {
			sourceActive = true;
			locationSource.activate(locationListener);
		} else if (!myLocationEnabled && sourceActive) {
			sourceActive = false;
			myLocation = null;
			locationSource.deactivate();
			view.invalidate();
		}
	}

	private void applyCamera(CameraUpdate update) {
		if (update == null)
			return;
		// The whole move is applied at once, so the camera listener gets onCameraChange and
		// onCameraChangeFinish back to back with the final position; unlike the SDK, no
		// intermediate positions are reported during an animated move.
		CameraPosition next = update.move.apply(camera, view.mapWidth(), view.mapHeight());
		camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)),
				next.tilt, next.bearing);
		invalidate();
		final CameraPosition moved = camera;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && cameraChangeListener != null) {
					cameraChangeListener.onCameraChange(moved);
					cameraChangeListener.onCameraChangeFinish(moved);
				}
			}
		});
	}

	// ---- called by MapView ----

	void fireMapLoaded() {
		if (!loaded && !destroyed) {
			loaded = true;
			if (mapLoadedListener != null)
				mapLoadedListener.onMapLoaded();
		}
	}

	void restoreCamera(CameraPosition position) {
		camera = position;
	}

	/** Moves the camera by a drag of (dx, dy) pixels; the drag's end calls panFinished. */
	void panBy(float dx, float dy) {
		Projection projection = getProjection();
		Point center = new Point(view.mapWidth() / 2 + Math.round(dx), view.mapHeight() / 2
				+ Math.round(dy));
		camera = new CameraPosition(projection.fromScreenLocation(center), camera.zoom,
				camera.tilt, camera.bearing);
		invalidate();
		if (cameraChangeListener != null)
			cameraChangeListener.onCameraChange(camera);
	}

	void panFinished() {
		if (cameraChangeListener != null)
			cameraChangeListener.onCameraChangeFinish(camera);
	}

	void onTap(float x, float y) {
		Projection projection = getProjection();
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker marker = markers.get(i);
			if (marker.isVisible() && marker.getPosition() != null
					&& view.hits(marker, projection.toScreenLocation(marker.getPosition()), x, y)) {
				boolean handled = markerClickListener != null
						&& markerClickListener.onMarkerClick(marker);
				if (!handled) {
					core.showInfoWindow(marker);
					animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
				}
				return;
			}
		}
		hideInfoWindowNow();
		if (mapClickListener != null)
			mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x),
					Math.round(y))));
	}

	void destroy() {
		if (sourceActive) {
			sourceActive = false;
			locationSource.deactivate();
		}
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
	}

	private void hideInfoWindowNow() {
		if (infoWindowView != null)
			view.removeInfoWindowView(infoWindowView);
		infoWindowView = null;
		infoWindowMarker = null;
	}

	private View defaultInfoWindow(Marker marker) {
		LinearLayout layout = new LinearLayout(view.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.setPadding(12, 8, 12, 8);
		if (!TextUtils.isEmpty(marker.getTitle())) {
			TextView title = new TextView(view.getContext());
			title.setText(marker.getTitle());
			title.setTextColor(Color.BLACK);
			layout.addView(title);
		}
		if (!TextUtils.isEmpty(marker.getSnippet())) {
			TextView snippet = new TextView(view.getContext());
			snippet.setText(marker.getSnippet());
			snippet.setTextColor(Color.DKGRAY);
			layout.addView(snippet);
		}
		return layout;
	}

	private final class Core implements MapCore {

		@Override
		public void removeMarker(Marker marker) {
			if (marker.equals(infoWindowMarker))
				hideInfoWindowNow();
			markers.remove(marker);
			view.invalidate();
		}

		@Override
		public void showInfoWindow(final Marker marker) {
			if (!markers.contains(marker) || !marker.isVisible())
				return;
			View window = null;
			if (infoWindowAdapter != null) {
				window = infoWindowAdapter.getInfoWindow(marker);
				if (window == null) {
					View contents = infoWindowAdapter.getInfoContents(marker);
					if (contents != null) {
						LinearLayout frame = new LinearLayout(view.getContext());
						frame.setBackgroundColor(Color.WHITE);
						frame.addView(contents);
						window = frame;
					}
				}
			}
			if (window == null && (!TextUtils.isEmpty(marker.getTitle())
					|| !TextUtils.isEmpty(marker.getSnippet())))
				window = defaultInfoWindow(marker);
			hideInfoWindowNow();
			if (window == null)
				return;
			infoWindowMarker = marker;
			infoWindowView = window;
			window.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (infoWindowClickListener != null)
						infoWindowClickListener.onInfoWindowClick(marker);
				}
			});
			view.addInfoWindowView(window);
		}

		@Override
		public void hideInfoWindow(Marker marker) {
			if (marker.equals(infoWindowMarker))
				hideInfoWindowNow();
		}

		@Override
		public boolean isInfoWindowShown(Marker marker) {
			return marker.equals(infoWindowMarker);
		}

		@Override
		public void removePolyline(Polyline polyline) {
			polylines.remove(polyline);
			view.invalidate();
		}

		@Override
		public void invalidate() {
			AMap.this.invalidate();
		}
	}
}
