/*
 * Shows paged POI results as markers on a map, with an info panel for the selected marker. When
 * the map is ready, it asks the host activity, which must implement PagingListener, for the
 * current page. updateMarkers then replaces all markers, fits the view to them and selects the
 * first. Marker taps fill the panel, and the panel's detail, navigate and call buttons pass the
 * selected MarkerBuilder to abstract hooks.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public abstract class PoiMapFragment<T> extends AbstractOverlayMapFragment<T>
		implements View.OnClickListener {
	protected PagingListener<T> pagingListener;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_map, container, false);
	}

	protected abstract void onNavigate(MarkerBuilder<T> marker);

	protected abstract void bindInfo(MarkerBuilder<T> marker, TextView indexText,
			TextView nameText, RatingBar ratingBar, TextView addressText,
			View detailView, LinearLayout signInfoLayout);

	/**
	 * Does nothing before mapLoaded is set, so items given before the map is ready are not shown.
	 */
	public synchronized void updateMarkers(List<PoiMarkerItem<T>> items) {
		items = items == null ? new ArrayList<PoiMarkerItem<T>>() : items;
		if (mapLoaded) {
			// The marker manager is created on the first loaded update and cleared on later ones,
			// so each call replaces the previous markers.
			if (overlayManager != null) {
				overlayManager.clearMarkers();
			} else {
				overlayManager = new MarkerManager<T>(aMap);
			}

			List<MarkerBuilder<T>> markers = new ArrayList<MarkerBuilder<T>>();
			for (PoiMarkerItem<T> i : items) {
				markers.add(new MarkerBuilder<T>(i));
			}
			overlayManager.addMarkersAndFit(markers);
			// An empty page leaves the info panel's visibility as it was.
			if (markers.size() > 0) {
				Marker marker = overlayManager.findMarker(markers.get(0));
				// 加载完毕后显示第一个数据
				showMarkerDetail(marker);
				if (getView() != null) {
					getView().findViewById(R.id.layout_info).setVisibility(
							View.VISIBLE);
				}
			}
		}
	}

	protected abstract void onCall(MarkerBuilder<T> marker);

	protected abstract void onDetail(MarkerBuilder<T> marker);

	@Override
	public void onMapReady() {
		super.onMapReady();
		LogUtil.d(tag, "onMapLoadedSuccess()");
		// The first page is requested only here, after the map has loaded.
		pagingListener.loadPage(PagingListener.CUR_PAGE);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		showMarkerDetail(marker);
		// Returning true consumes the tap, so only this panel update handles it.
		return true;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	@Override
	public void onMapClick(LatLng point) {
	}

	/**
	 * Needs getView() to be non-null; the MarkerBuilder is read back from the object stored on the
	 * marker.
	 */
	private void showMarkerDetail(Marker marker) {
		if (overlayManager == null || marker == null) {
			return;
		}

		overlayManager.selectMarker(marker, false);
		MarkerBuilder<T> markerBuilder = (MarkerBuilder<T>) marker
				.getObject();
		TextView indexText = (TextView) getView().findViewById(R.id.txt_index);
		TextView nameText = (TextView) getView().findViewById(R.id.txt_name);
		TextView addressText = (TextView) getView().findViewById(R.id.txt_addr);
		View detailView = getView().findViewById(R.id.layout_call);
		RatingBar ratingBar = (RatingBar) getView()
				.findViewById(R.id.ratingbar);
		// Looked up in the activity rather than in the fragment's own view.
		LinearLayout signInfoLayout = (LinearLayout) getActivity().findViewById(
				R.id.layout_sign_info);
		getView().findViewById(R.id.txt_detail).setOnClickListener(this);
		getView().findViewById(R.id.layout_to_this).setOnClickListener(this);
		getView().findViewById(R.id.layout_call).setOnClickListener(this);
		bindInfo(markerBuilder, indexText, nameText, ratingBar, addressText,
				detailView, signInfoLayout);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			pagingListener = (PagingListener<T>) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement "
					+ PoiSearch.OnPoiSearchListener.class.getSimpleName());
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks before the first loaded update are ignored, since no manager exists yet.
		if (view == null || overlayManager == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.txt_detail:
			onDetail((MarkerBuilder<T>) overlayManager.getSelectedItem());
			break;
		case R.id.layout_to_this:
			onNavigate((MarkerBuilder<T>) overlayManager.getSelectedItem());
			break;
		case R.id.layout_call:
			onCall((MarkerBuilder<T>) overlayManager.getSelectedItem());
			break;
		}
	}
}
