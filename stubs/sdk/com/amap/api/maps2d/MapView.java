// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.MapView: a plain view (no tiles) that
// holds an AMap, draws its markers, lines and my-location point on a blank background, turns taps
// into marker/map clicks and drags into camera moves, shows the info window as a child view, and
// takes the lifecycle calls the screens forward to it. The map counts as loaded once the view is
// attached to a window.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polyline;

public class MapView extends FrameLayout {

	private static final String STATE_LAT = "com.amap.api.maps2d.camera.lat";
	private static final String STATE_LNG = "com.amap.api.maps2d.camera.lng";
	private static final String STATE_ZOOM = "com.amap.api.maps2d.camera.zoom";

	private AMap map;
	private boolean loadPosted;
	private View infoWindow;
	private BitmapDescriptor defaultMarker;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float downX, downY, lastX, lastY;
	private boolean dragging;
	private int touchSlop;

	public MapView(Context context) {
		super(context);
		init(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		MapsInitializer.initialize(context);
		setWillNotDraw(false);
		setClickable(true);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		map = new AMap(this);
	}

	public AMap getMap() {
		return map;
	}

	/** Restores the camera saved by onSaveInstanceState, if any. */
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LAT)) {
			map.restoreCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble(STATE_LAT),
					savedInstanceState.getDouble(STATE_LNG)), savedInstanceState.getFloat(STATE_ZOOM),
					0f, 0f));
		}
	}

	/** Redraws; the stand-in loads no tiles, so nothing is started or stopped with the screen. */
	public void onResume() {
		invalidate();
	}

	public void onPause() {
		// nothing runs in the background: no tile loading to stop
	}

	/** Deactivates the location source and drops pending callbacks. */
	public void onDestroy() {
		map.destroy();
	}

	/** Frees the decoded default marker image; it is made again when next drawn. */
	public void onLowMemory() {
		defaultMarker = null;
	}

	public void onSaveInstanceState(Bundle outState) {
		CameraPosition camera = map.getCameraPosition();
		outState.putDouble(STATE_LAT, camera.target.latitude);
		outState.putDouble(STATE_LNG, camera.target.longitude);
		outState.putFloat(STATE_ZOOM, camera.zoom);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!loadPosted) {
			loadPosted = true;
			post(new Runnable() {
				@Override
				public void run() {
					map.fireMapLoaded();
				}
			});
		}
	}

	int mapWidth() {
		return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
	}

	int mapHeight() {
		return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
	}

	private Bitmap iconOf(Marker marker) {
		Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
		if (bitmap == null) {
			if (defaultMarker == null)
				defaultMarker = BitmapDescriptorFactory.defaultMarker();
			bitmap = defaultMarker.getBitmap();
		}
		return bitmap;
	}

	/** True when (x, y) falls on the marker's icon drawn with its anchor at screen point p. */
	boolean hits(Marker marker, Point p, float x, float y) {
		Bitmap icon = iconOf(marker);
		float left = p.x - icon.getWidth() * marker.getAnchorU();
		float top = p.y - icon.getHeight() * marker.getAnchorV();
		return x >= left && x <= left + icon.getWidth() && y >= top && y <= top + icon.getHeight();
	}

	void addInfoWindowView(View window) {
		removeInfoWindowView(infoWindow);
		infoWindow = window;
		addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	void removeInfoWindowView(View window) {
		if (window != null) {
			removeView(window);
			if (window == infoWindow)
				infoWindow = null;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Marker marker = map.infoWindowMarker;
		if (infoWindow != null && marker != null && marker.getPosition() != null) {
			Point p = map.getProjection().toScreenLocation(marker.getPosition());
			int w = infoWindow.getMeasuredWidth();
			int h = infoWindow.getMeasuredHeight();
			int l = p.x - w / 2;
			int t = (int) (p.y - iconOf(marker).getHeight() * marker.getAnchorV()) - h;
			infoWindow.layout(l, t, l + w, t + h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Fills one flat colour where the SDK's MapView draws map tiles, so markers, lines and the
		// my-location point appear over a blank background with no streets or labels.
		canvas.drawColor(Color.rgb(236, 232, 222));
		Projection projection = map.getProjection();
		paint.setStyle(Paint.Style.STROKE);
		for (Polyline line : map.polylines) {
			paint.setColor(line.getColor());
			paint.setStrokeWidth(line.getWidth());
			Point last = null;
			for (LatLng point : line.getPoints()) {
				Point p = projection.toScreenLocation(point);
				if (last != null)
					canvas.drawLine(last.x, last.y, p.x, p.y, paint);
				last = p;
			}
		}
		if (map.myLocation != null) {
			MyLocationStyle style = map.getMyLocationStyle();
			LatLng here = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
			Point p = projection.toScreenLocation(here);
			double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(here.latitude))
					/ Math.pow(2, map.getCameraPosition().zoom);
			float radius = (float) (map.myLocation.getAccuracy() / metresPerPixel);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(style.getRadiusFillColor());
			canvas.drawCircle(p.x, p.y, radius, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(style.getStrokeWidth());
			paint.setColor(style.getStrokeColor());
			canvas.drawCircle(p.x, p.y, radius, paint);
			Bitmap icon = style.getMyLocationIcon() == null ? null : style.getMyLocationIcon()
					.getBitmap();
			if (icon != null) {
				canvas.save();
				canvas.rotate(map.myLocationRotateAngle, p.x, p.y);
				canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
				canvas.restore();
			} else {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.BLUE);
				canvas.drawCircle(p.x, p.y, 8, paint);
			}
		}
		for (Marker marker : map.markers) {
			if (!marker.isVisible() || marker.getPosition() == null)
				continue;
			Point p = projection.toScreenLocation(marker.getPosition());
			Bitmap icon = iconOf(marker);
			canvas.drawBitmap(icon, p.x - icon.getWidth() * marker.getAnchorU(), p.y
					- icon.getHeight() * marker.getAnchorV(), null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only single-finger drags and taps are handled here, so there is no pinch or double-tap
		// zoom and no on-screen zoom buttons as in the SDK; the zoom changes only through camera
		// updates made in code.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && map.getUiSettings().isScrollGesturesEnabled()
					&& Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)
				dragging = true;
			if (dragging) {
				map.panBy(lastX - event.getX(), lastY - event.getY());
				lastX = event.getX();
				lastY = event.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				map.panFinished();
			} else {
				performClick();
				map.onTap(event.getX(), event.getY());
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				map.panFinished();
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}
}
