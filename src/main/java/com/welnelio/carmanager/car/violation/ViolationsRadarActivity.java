/*
 * Shows radar hotspots on an AMap map around the camera centre and shows the details of one
 * selected spot. onCreate builds the views, then, when a location is known, unregisterSensor sends
 * a GetRadarRequest for the camera target with the 2000 m radius field. Each finished camera move
 * sends another request, with a radius taken from the visible region, and clears autoRefresh. Both
 * requests are handled by a RadarSearchListener. The static accessors at the end give the listener
 * classes built here access to private state and to actions such as placing markers, showing the
 * summary panel and binding a radar's details. Selecting a marker fills detailLayout through
 * getInfoWindow and bindRadar, and a map click hides it again.
 */
package com.welnelio.carmanager.car.violation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.amap.BaseMapMarkerActivity;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.http.model.GetRadar;
import com.welnelio.carmanager.http.reqresp.GetRadarRequest;
import com.welnelio.carmanager.MapUtils;
import com.welnelio.carmanager.MarkerBuilder;
import com.welnelio.carmanager.MarkerInfo;
import com.welnelio.carmanager.MarkerManager;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.LocateClickListener;
import com.welnelio.carmanager.RadarModeClickListener;
import com.welnelio.carmanager.PanelEnterAnimationListener;
import com.welnelio.carmanager.HideRadarAnimationListener;
import com.welnelio.carmanager.RadarItemClickListener;
import com.welnelio.carmanager.RadarSearchListener;
import com.welnelio.carmanager.CityDatabase;

import java.util.ArrayList;
import java.util.List;

public class ViolationsRadarActivity extends
		BaseMapMarkerActivity<GetRadar>implements
		AMap.OnCameraChangeListener {
	
	/**
	 * Metres, used by the first request and the summary text; onCameraChangeFinish declares its
	 * own local radius, so camera moves never change this field.
	 */
	private int radius = 2*1000;
	
	/**
	 * Replaced by the newly built list on each updateMarkers call while the map is loaded.
	 */
	private List<MarkerBuilder<GetRadar>> markerItems;
	/**
	 * Starts true and is set false after the first finished camera move; listeners read and set it
	 * through the accessors.
	 */
	private boolean autoRefresh = true;
	/**
	 * Stays null until unregisterSensor or onCameraChangeFinish fills it from the effective city
	 * in prefs.
	 */
	private String cityCode3;
	private int radarType = 0;//类型 0 违章热区 1 停车热区
	private View panelContainer;
	private View panel;
	private TextView summaryTitleText;
	private TextView summarySubText;
	private TextView countText;
	private TextView nameText;
	private TextView detailButtonText; 
	private RelativeLayout detailLayout;
	private List<GetRadar> radars;
	private MarkerBuilder<?> selectedItem;
	private ImageView locationButton;
	private ImageView handleImage;
	private ImageView parkingButton;
	private View popupView;
	private TextView radiusText;
	private SeekBar radiusSeekBar;
	private PopupWindow radiusPopup;
	/**
	 * Empty until getInfoWindow stores the id of the selected marker's GetRadar.
	 */
	private String radarId = "";
	private Marker selectedMarker;
	@Override
	public void onCameraChange(CameraPosition position) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
		// Half the diagonal of the visible bounds, cast down to whole metres; for example, a
		// 5000.8 m diagonal gives 2500.
		int radius = (int) (Math.abs(AMapUtils.calculateLineDistance(bounds.northeast,bounds.southwest))/2.0f);
		LatLng latLng =map.getCameraPosition().target;//地图中心位置的坐标
		double lat = latLng.latitude;
		double lon = latLng.longitude;
		// Uses the cityCode3 set in unregisterSensor. If location failed in onCreate, that field
		// is resolved here from prefs before this request is built.
		if (cityCode3 == null) {
			cityCode3 = String.valueOf(CityDatabase.getCityCode(context,prefs.getEffectiveCity()));
		}
		GetRadarRequest request = new GetRadarRequest(cityCode3, radarType, radius, lat, lon);
		getRequestManager().execute(request, new RadarSearchListener(this,
				context, false));
		//当手动拖动时关闭自动刷新
		autoRefresh = false;
	}

	@Override
	public void onMapClick(LatLng lng) {
		// markerController is null until updateMarkers has run with the map loaded; before that a
		// click changes nothing.
		if(markerController!=null){
			markerController.clearSelection(true);
			detailLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(savedInstanceState);
		// Without a location the toast is shown and no first request is sent; camera moves can
		// still send requests later.
		if((lastLocation==null)||MyLocationInfo.aMapLocation==null){
			ToastUtils.showToast(context, R.string.get_location_failed);
			return ;
		}
		unregisterSensor();
	}
	
	private void initViews(Bundle savedInstanceState){
		// Must come first, because registerSensor and enableMyLocation look up views in this
		// layout.
		initLayout(savedInstanceState,R.layout.activity_illegal_radar);
		registerSensor();
		enableMyLocation();
	}
	
	/**
	 * Inflates the radius popup and caches the detail and summary views used by getInfoWindow,
	 * bindRadar and showSummary.
	 */
	private void registerSensor(){
		//设置弹出窗口
		popupView = LayoutInflater.from(context).inflate(R.layout.layout_illegal_radar_popupwindow_radius, null);
		radiusText = (TextView) popupView.findViewById(R.id.txt_radar_distance);
		// Half the display width, height wrapping its content, not focusable.
		radiusPopup =new PopupWindow(popupView,getWindowManager().getDefaultDisplay().getWidth()/2, ViewGroup.LayoutParams.WRAP_CONTENT,false);
		radiusPopup.setClippingEnabled(true);
		
		detailLayout = (RelativeLayout) this.findViewById(R.id.layout_radar_detail);
		nameText =  (TextView) findViewById(R.id.radar_handle_text_name);
		handleImage = (ImageView) findViewById(R.id.radar_handle_image_leiqu);
		countText = (TextView) findViewById(R.id.radar_handle_text_weizhang_count);
		detailButtonText = (TextView) findViewById(R.id.radar_handle_text_xiangqing);
		panelContainer = findViewById(R.id.layout_illegal_summary);
		panel = findViewById(R.id.layout_illegal_summary_txt);
		summaryTitleText = (TextView) findViewById(R.id.txt_illegal_summary_title);
		summarySubText = (TextView) findViewById(R.id.txt_illegal_summary_sub);
	}
	
	private void enableMyLocation(){
		locationButton = (ImageView) findViewById(R.id.img_illegal_location);
		parkingButton = (ImageView) findViewById(R.id.img_illegal_parking);
		locationButton.setOnClickListener(new LocateClickListener(this));
		parkingButton.setOnClickListener(new RadarModeClickListener(this));
	}
	
	@Override
	public View getInfoWindow(Marker marker) {
		// The marker's object must be a MarkerBuilder whose data is a GetRadar; other objects fail
		// these casts.
		selectedItem = (MarkerBuilder<?>) marker.getObject();
		String selectedName = selectedItem.getTitle();
		nameText.setText(selectedName);
		detailLayout.setVisibility(View.VISIBLE);
		// This inflated view is returned without changes; the name, image and count go into
		// detailLayout instead.
		View v = LayoutInflater.from(context).inflate(
				R.layout.layout_radar_handle_detail, null);
		GetRadar data = (GetRadar) selectedItem.getData();
		radarId = data.getId();
		bindRadar(data);
		return v;
	}

	@Override
	protected void setUpMap3() {
		super.setUpMap3();
		LogUtil.d(logTag, "setUpMap()");

		UiSettings settings = map.getUiSettings();
		settings.setAllGesturesEnabled(true);
		settings.setCompassEnabled(false);
		settings.setMyLocationButtonEnabled(false);
		settings.setScaleControlsEnabled(false);// 设置比例尺
		settings.setScrollGesturesEnabled(true);
		settings.setZoomControlsEnabled(false);
		settings.setZoomGesturesEnabled(true);
		settings.setLogoPosition(1);
		// Without this listener, onCameraChangeFinish never runs and no follow-up requests are
		// sent.
		map.setOnCameraChangeListener(this);
	}
	
	@Override
	protected void onMapReady() {
		super.onMapReady();
	}
	
	/**
	 * Sends the radar request for the camera target with the 2000 m field, resolving cityCode3
	 * from prefs first; it applies the same location guard as onCreate.
	 */
	private void unregisterSensor(){
		if((lastLocation==null)||MyLocationInfo.aMapLocation==null){
			ToastUtils.showToast(context, R.string.get_location_failed);
			return ;
		}
		cityCode3 = String.valueOf(CityDatabase.getCityCode(context,prefs.getEffectiveCity()));
		LatLng latLng =map.getCameraPosition().target;//地图中心位置的坐标
		double lat = latLng.latitude;
		double lon = latLng.longitude;
		GetRadarRequest request = new GetRadarRequest(cityCode3, radarType, radius, lat, lon);
		getRequestManager().execute(request, new RadarSearchListener(this,
				context, false));
	}

	/**
	 * Synchronized so that overlapping responses build the markers one at a time. A null list
	 * counts as empty. While the map is not loaded the data is dropped and markerItems keeps its
	 * old value.
	 */
	private synchronized void updateMarkers(List<PoiMarkerItem<GetRadar>> datas) {
		if (datas == null) {
			datas = new ArrayList<PoiMarkerItem<GetRadar>>();
		}
		if (mapLoaded) {
			if (markerController == null) {
				// Created lazily on the first update, so getClusterManager can return null before
				// that.
				markerController = new MarkerManager<GetRadar>(map);
			}
			List<MarkerBuilder<GetRadar>> markers = new ArrayList<MarkerBuilder<GetRadar>>();
			// Each PoiMarkerItem is used as a MarkerInfo and wrapped in its own MarkerBuilder.
			for (MarkerInfo<GetRadar> item : datas) {
				MarkerBuilder<GetRadar> marker = new MarkerBuilder<GetRadar>(
						item);
				markers.add(marker);
			}
			markerController.addMarkers(markers);
			markerItems = markers;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	
	private void showSummary(int recent, int level) {
		String radiusStr = "";
		// Both branches produce the same metre text; for example, 2000 gives "2000m".
		if (radius < 1000) {
			radiusStr = radius + "m";
		}else{
			radiusStr = radius + "m";
		}
		summaryTitleText.setText(String.format(
				resources.getString(level > 5 ? R.string.illegal_summary_title_hight
						: R.string.illegal_summary_title), radiusStr));
		summarySubText.setText(String.format(
				resources.getString(R.string.illegal_summary_sub), recent,
				level));
		animatePanel(true);
	}

	/**
	 * Entering makes the container visible before animating the inner panel; exiting only
	 * animates, and fill-after keeps the last frame on screen.
	 */
	private void animatePanel(boolean enter) {
		if (enter) {
			Animation topIn = AnimationUtils.loadAnimation(context, R.anim.dialog_top_enter);
			topIn.setFillEnabled(true);
			topIn.setFillAfter(true);
			topIn.setAnimationListener(new PanelEnterAnimationListener(this));
			panelContainer.setVisibility(View.VISIBLE);
			panel.startAnimation(topIn);
		} else {
			Animation topOut = AnimationUtils.loadAnimation(context, R.anim.dialog_top_exit);
			topOut.setFillEnabled(true);
			topOut.setFillAfter(true);
			topOut.setAnimationListener(new HideRadarAnimationListener(this));
			panel.startAnimation(topOut);
		}
	}
	
	/**
	 * The parameter is only tested for null; the coordinates come from the static
	 * MyLocationInfo.aMapLocation. Returns true only when the camera was moved.
	 */
	private boolean moveToLastLocation(MyLocationInfo lastLocation) {
		boolean setable = false;
		if (lastLocation != null) {
			LatLng location = MapUtils.toLatLng(MyLocationInfo.aMapLocation);
			if (location != null) {
				map.moveCamera(CameraUpdateFactory.changeLatLng(location));
				setable = true;
			}
		}
		return setable;
	}
	
	private void bindRadar(GetRadar data){
		int count = data.getR_count();
		// Level 3 or more picks the strongest image, level 2 the middle one, and 1 or less the
		// light one.
		if(data.getLevel() > 2){
			handleImage.setImageResource(R.drawable.radar_handle_image_leiqu_wight);
		}else if (data.getLevel() > 1){
			handleImage.setImageResource(R.drawable.radar_handle_image_leiqu_middle);
		}else{
			handleImage.setImageResource(R.drawable.radar_handle_image_leiqu_light);
		}
		// Type 1 uses the parking label and every other type the all-violations label, followed by
		// the count and a fixed suffix.
		if(radarType == 1){
			countText.setText(resources.getString(R.string.illegal_count_recently_parking)+count+"人次");
		}else{
			countText.setText(resources.getString(R.string.illegal_count_recently_all)+count+"人次");
		}
		// Rebinding replaces the previous listener, so the detail button always acts on the most
		// recently bound radar.
		detailButtonText.setOnClickListener(new RadarItemClickListener(
				this, data));
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// Only stores the marker; the click triggers nothing else.
		selectedMarker = marker;
	}

	// Accessors for the listener classes of this screen.

	public static Context getContextOf(ViolationsRadarActivity a) {
		return a.context;
	}

	public static Resources resourcesOf(ViolationsRadarActivity a) {
		return a.resources;
	}

	public static int getRadarType(ViolationsRadarActivity a) {
		return a.radarType;
	}

	public static void setRadarType(ViolationsRadarActivity a, int type) {
		a.radarType = type;
	}

	public static List<GetRadar> getRadars(ViolationsRadarActivity a) {
		return a.radars;
	}

	public static void setRadars(ViolationsRadarActivity a, List<GetRadar> radars) {
		a.radars = radars;
	}

	public static boolean isAutoRefresh(ViolationsRadarActivity a) {
		return a.autoRefresh;
	}

	public static void setAutoRefresh(ViolationsRadarActivity a, boolean autoRefresh) {
		a.autoRefresh = autoRefresh;
	}

	public static String getRadarId(ViolationsRadarActivity a) {
		return a.radarId;
	}

	public static RelativeLayout getDetailLayout(ViolationsRadarActivity a) {
		return a.detailLayout;
	}

	public static View getPanelContainer(ViolationsRadarActivity a) {
		return a.panelContainer;
	}

	public static ImageView getParkingButton(ViolationsRadarActivity a) {
		return a.parkingButton;
	}

	public static MarkerManager<GetRadar> getClusterManager(ViolationsRadarActivity a) {
		// Null until updateMarkers has run while the map is loaded.
		return a.markerController;
	}

	public static MyLocationInfo getMyLocation(ViolationsRadarActivity a) {
		// May be null when no location was obtained.
		return a.lastLocation;
	}

	public static boolean moveToLocationOf(ViolationsRadarActivity a, MyLocationInfo location) {
		return a.moveToLastLocation(location);
	}

	public static void applyMarkers(ViolationsRadarActivity a, List<PoiMarkerItem<GetRadar>> datas) {
		a.updateMarkers(datas);
	}

	public static void showSummaryOf(ViolationsRadarActivity a, int recent, int level) {
		a.showSummary(recent, level);
	}

	public static void showRadarDetailOf(ViolationsRadarActivity a, GetRadar data) {
		a.bindRadar(data);
	}

	public static void hidePanelOf(ViolationsRadarActivity a) {
		a.animatePanel(false);
	}

	/** Sends the radar request for the current map centre. */
	public static void triggerRequest(ViolationsRadarActivity a) {
		// Uses the fixed radius field, not the visible-region radius that onCameraChangeFinish
		// computes.
		a.unregisterSensor();
	}
}
