/*
 * Extends the compass map with marker selection and info-window handling through a MarkerManager
 * that subclasses assign. A map click clears the selection and a marker click selects that marker;
 * both do nothing while overlayManager is null.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMapClickListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public abstract class AbstractOverlayMapFragment<T> extends AbstractCompassMapFragment 
	implements InfoWindowAdapter, OnInfoWindowClickListener, OnMapClickListener, OnMarkerClickListener{
	
	/**
	 * Null until a subclass assigns it, and the click handlers check for that.
	 */
	protected MarkerManager<T> overlayManager;	
	
	@Override
	protected void setUpMap2() {
		super.setUpMap2();
		aMap.setOnMapClickListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setOnMarkerClickListener(this);		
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
	public void onMapClick(LatLng latLng) {
		if (overlayManager != null)
			overlayManager.clearSelection(true);
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		boolean result = false;
		if (overlayManager != null)
			result = overlayManager.selectMarker(marker, true);
		// Returns false when no manager is set, which leaves the click to the map's default
		// handling.
		return result;
	}
}
