/*
 * Shows an AMap map that follows the device location and turns the my-location marker to match the
 * compass heading. Subclasses supply the layout in createContentView. onCreateView then binds the
 * map view, looks up the orientation sensor, configures the map UI and makes this fragment the
 * map's location source. Location updates go from handleLocationChanged to the listener the map
 * passes to activate. After the map loads, the camera centres on the app's cached location before
 * onMapReady runs, and the compass listener is registered on resume and removed on pause or
 * deactivate.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class AbstractCompassMapFragment extends LocationObserverFragment implements SensorEventListener
	, OnMapLoadedListener, LocationSource {

	/**
	 * Taken from mapView in initMapView and kept if already set; it is null until onCreateView has
	 * run.
	 */
	protected AMap aMap;
	protected MapView mapView;
	/**
	 * The map supplies this in activate and deactivate clears it; location fixes are pushed into
	 * it.
	 */
	private LocationSource.OnLocationChangedListener locationListener;
	private SensorManager sensorManager;
	private Sensor compassSensor;
	/**
	 * Last bearing applied to the marker, in degrees within -180..180; it starts at 0 and each new
	 * reading is compared against it.
	 */
	private float bearing;
	private long lastSensorTime = 0;
	/**
	 * Minimum gap in milliseconds between applied compass updates, measured with
	 * System.currentTimeMillis.
	 */
	private final int minSensorInterval = 100;	
	
	protected boolean mapLoaded = false;

	/**
	 * Converts the display's Surface rotation constant into degrees that are added to the sensor
	 * azimuth; ROTATION_270 becomes -90, the same angle as 270 once the bearing is normalised, and
	 * an unknown value gives 0.
	 */
	public static int getDisplayRotation(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = manager.getDefaultDisplay().getRotation();
        switch (rotation)
        {
            case Surface.ROTATION_0: rotation = 0; break;
            case Surface.ROTATION_90: rotation = 90; break;
            case Surface.ROTATION_180: rotation = 180; break;
            case Surface.ROTATION_270: rotation = -90; break;
            default: rotation = 0;
        }
        return rotation;
    }
	
	/**
	 * Centres the map on the fix with a radius of three times its reported accuracy, so an
	 * accuracy of 20 gives 60; it returns false without moving when the info is null or yields no
	 * LatLng.
	 */
	private boolean moveToLocation(MyLocationInfo locationInfo) {
		boolean result = false;
		if (locationInfo != null) {
			LatLng location = MapUtils.toLatLng(locationInfo.aMapLocation);
			if (location != null) {
				float radius = locationInfo.aMapLocation.getAccuracy();
				MapUtils.centerOnLocation(getActivity(), aMap, (int) (radius*3), location);	
				result = true;			
			}
		}
		return result;
	}	
	
	/**
	 * The accuracy circle is filled with semi-transparent blue, and this fragment is set as the
	 * location source before my-location is enabled.
	 */
	private void setUpLocationStyle(){
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_poi_mylocation_marker));
		myLocationStyle.strokeColor(Color.BLACK);
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
		myLocationStyle.strokeWidth(0.5f);
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setMyLocationEnabled(true);		
	}

	private void registerCompassSensor() {
		sensorManager.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL);		
	}
	
	private void unregisterCompassSensor() {
		sensorManager.unregisterListener(this, compassSensor);
	}
	
	protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * Must run after createContentView has produced a view containing R.id.amap; it passes the
	 * saved state to the map view, gets the sensor service through the inherited context, and ends
	 * by configuring the map.
	 */
	protected void initMapView(View view, Bundle savedInstanceState) {
		mapView = (MapView) view.findViewById(R.id.amap);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// TYPE_ORIENTATION reports the azimuth in values[0], which onSensorChanged reads as the
		// heading.
		compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		setUpMap2();
	}

	@Override
	protected void handleLocationChanged(MyLocationObservable observable, MyLocationInfo current) {		
		// While no location is recorded, the camera is centred on the incoming fix; once one is
		// recorded, the camera is left where it is.
		if (location == null)
			moveToLocation(current);
		locationListener.onLocationChanged(MyLocationInfo.aMapLocation);
		super.handleLocationChanged(observable, current);
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
	}

	/**
	 * Enables gestures, zoom and scale controls and the my-location button, hides the built-in
	 * compass and subscribes to map-loaded before styling my-location; subclasses override it to
	 * attach more listeners.
	 */
	protected void setUpMap2() {
		LogUtil.d(tag, "setUpMap()");
		UiSettings settings = aMap.getUiSettings();
		settings.setAllGesturesEnabled(true);
		settings.setCompassEnabled(false);
		settings.setMyLocationButtonEnabled(true);
		settings.setScaleControlsEnabled(true);
		settings.setScrollGesturesEnabled(true);
		settings.setZoomControlsEnabled(true);
		settings.setZoomGesturesEnabled(true);
		settings.setLogoPosition(0);		
		aMap.setOnMapLoadedListener(this);
		setUpLocationStyle();
	}	

	public AMap getAMap() {
		return aMap;
	}

	protected void onMapReady() {

	}

	@Override
	public void deactivate() {
		// Drops the listener and stops compass updates when the map turns my-location off.
		locationListener = null;
		unregisterCompassSensor();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The subclass layout must exist before initMapView looks up the map view in it.
		View view = createContentView(inflater, container, savedInstanceState);
		initMapView(view, savedInstanceState);		
		return view;
	}

	@Override
	public void onDestroyView() {
		mapView.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public synchronized void onMapLoaded() {
		LogUtil.d(tag, "onMapLoaded()");
		mapLoaded = true;
		MyLocationInfo locationInfo = app.getMyLocationInfo();
		if (moveToLocation(locationInfo)) {
			location = locationInfo;
			locationListener.onLocationChanged(MyLocationInfo.aMapLocation);
		}	
		onMapReady();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops compass updates while the fragment is paused.
		unregisterCompassSensor();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// Sensor registration happens on every resume; it is removed on pause and in deactivate.
		registerCompassSensor();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

    @Override
    public void onSensorChanged(SensorEvent event) {
    	long now = System.currentTimeMillis();
    	// An event that arrives within 100 ms of the last applied update is ignored.
    	if ((now - this.lastSensorTime) >= this.minSensorInterval) {
    		switch (event.sensor.getType()) {
    		case Sensor.TYPE_ORIENTATION:
    			// Adds the screen rotation to the azimuth; for example, 350 with a rotation of 90
    			// gives 440, which the step below reduces to 80.
    			float bearing = event.values[0] + getDisplayRotation(context);
    			// normalise the bearing to the range -180..180
    			bearing %= 360;
    			// A reading of 300 with no rotation ends up as -60.
    			if (bearing > 180)
    				bearing -= 360;
    			else
    				if (bearing < -180)
    					bearing += 360;
    			// A change under 3 degrees is dropped without touching lastSensorTime, so the next
    			// event is checked at once.
    			if (Math.abs(this.bearing - bearing) < 3)
    				break;
				this.bearing = bearing;
    			// The map gets the negated bearing, so a bearing of -60 turns the marker by 60.
    			aMap.setMyLocationRotateAngle(-this.bearing);
    			aMap.invalidate();
    			this.lastSensorTime = now;
    			break;
    		default:
    	   		break;
    		}
    	}
    }	
}
