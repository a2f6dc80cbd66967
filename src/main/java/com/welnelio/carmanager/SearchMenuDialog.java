/*
 * Shows the home feature menu as a full-width dialog pinned to the top of the screen. onAttach
 * requires the host to be a DialogInterface.OnDismissListener and starts a new item list.
 * onCreateView builds menu items from LitePal rows for the current city's full code. onStart posts
 * MenuEntranceRunnable, which animates the search box in and attaches the grid adapter. A tapped
 * cell bounces, then reaches handleMenuItem, which picks a screen by item type. The close button
 * fades the menu out before dismissing it, and both dismissal and cancellation are reported to the
 * host.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.account.RegistAndLogonActivity;
import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CityFeatureTable;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.http.model.FeatureTable;
import com.welnelio.carmanager.insurance.InsuranceActivity;
import com.welnelio.carmanager.mall.MallSearchActivity;
import com.welnelio.carmanager.search.busin.BusinSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class SearchMenuDialog extends LoggingFragment {
	/**
	 * Also used as the fragment tag in show().
	 */
	private static final String logTag = LogUtil.getTag(SearchMenuDialog.class);
	public static final String GET_WEATHER_RECEIVER = "com.welnelio.carmanager.boradcast.GET_WEATHER_RECEIVER";

	/**
	 * Host activity, cast in onAttach. It is told about every dismiss and cancel.
	 */
	DialogInterface.OnDismissListener dismissListener;

	private View searchBox;
	View searchContainer;
	/**
	 * Filled in onCreateView, then shared with the grid adapter and with BounceAnimListener, which
	 * indexes into it by position.
	 */
	ArrayList<MenuItem> menuItems;
	GridView menuGrid;
	Handler handler;
	/**
	 * Reset to false in onCreate and set by MenuEntranceRunnable, so the entrance plays once per
	 * instance even when onStart runs again.
	 */
	boolean animated;
	/**
	 * Its city full code selects the menu rows and is appended to web URLs.
	 */
	private Configuration configuration;

	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Empty or failing icon URLs show a fallback drawable. RGB_565 stores two bytes per pixel
	 * instead of four, and the large corner radius rounds the icons.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.more_car_repair)
			.showImageOnFail(R.drawable.more_car_repair).resetViewBeforeLoading(true).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	// Menu types as delivered in the feature table
	private final int webMenuType = 0;
	/**
	 * Each is final with a constant initialiser, which lets them serve as case labels in
	 * handleMenuItem. A feature type matching none of them does nothing.
	 */
	private final int carRepairMenuType = 8;
	private final int radarMenuType = 14;
	private final int mallMenuType = 15;

	private final int searchMenuType = 6;
	private final int parkingMenuType = 9;
	private final int carWashMenuType = 7;
	private final int gasMenuType = 10;

	private final int insuranceMenuType = 13;
	private final int drivingMenuType = 11;
	private final int rentalMenuType = 12;

	/**
	 * Same pattern as the input dialog: drop any instance under this tag, then show a new one.
	 */
	public static void show(FragmentActivity activity) {
		FragmentManager fm = activity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment prev = fm.findFragmentByTag(logTag);
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commit();
		final SearchMenuDialog dialog = SearchMenuDialog.newInstance();
		dialog.show(fm, logTag);
	}

	/**
	 * Empty constructor that fragment recreation needs.
	 */
	public SearchMenuDialog() {

	}

	public static SearchMenuDialog newInstance() {
		return new SearchMenuDialog();
	}

	/**
	 * A negative type only dismisses. Every other type leaves the menu open after starting its
	 * screen. For the web, insurance, driving and rental types, a login flag of 1 with no
	 * logged-on user opens the logon screen instead of the feature.
	 */
	public void handleMenuItem(MenuItem m) {
		if (m.type < 0) {
			dismiss();
		} else {
			switch (m.type) {
			case webMenuType:
				if (m.loginRequired == 1 && !dataHelper.isLoggedOn()) {
					startActivity(new Intent(getActivity()
							.getApplicationContext(),
							RegistAndLogonActivity.class));
					break;
				} else {
					Intent wk = new Intent(getActivity()
							.getApplicationContext(), WebViewActivity.class);
					// Plain concatenation assumes action already holds a query string. For
					// example, action "p?x=1" with user "u7" and city "c1" gives
					// "p?x=1&userno=u7&citycode=c1".
					String url = m.action + "&userno=" + dataHelper.getUserNo()
							+ "&citycode=" + configuration.getCityFullCode();
					Log.e("", "=============" + url);
					wk.putExtra("url", url);
					wk.putExtra("title", m.title);
					startActivity(wk);
					break;
				}
			// Repair, parking, gas and car wash all open BusinSearchActivity with order type 3.
			// They differ only in event name and search type.
			case carRepairMenuType:
				EventLogger.logEvent(context, "carRepairHome");
				Intent intent = new Intent(getActivity()
						.getApplicationContext(), BusinSearchActivity.class);
				intent.putExtra("extra_busin_search_type", 1005);
				intent.putExtra("extra_busin_order_type", 3);
				startActivity(intent);
				break;
			case parkingMenuType:
				EventLogger.logEvent(context, "carParkingHome");
				intent = new Intent(getActivity().getApplicationContext(),
						BusinSearchActivity.class);
				intent.putExtra("extra_busin_search_type", 1003);
				intent.putExtra("extra_busin_order_type", 3);
				startActivity(intent);
				break;
			case radarMenuType:
				EventLogger.logEvent(context, "radarHome");
				intent = new Intent(getActivity().getApplicationContext(),
						ViolationsRadarActivity.class);
				startActivity(intent);
				break;
			// Opens the keyword dialog on top of this menu without logging an event.
			case searchMenuType:
				BusinSearchInputDialog.show(getActivity(), "");
				break;
			case gasMenuType:
				EventLogger.logEvent(context, "gasHome");
				intent = new Intent(getActivity().getApplicationContext(),
						BusinSearchActivity.class);
				intent.putExtra("extra_busin_search_type", 1002);
				intent.putExtra("extra_busin_order_type", 3);
				startActivity(intent);
				break;
			case carWashMenuType:
				EventLogger.logEvent(context, "carWashHome");
				intent = new Intent(getActivity().getApplicationContext(),
						BusinSearchActivity.class);
				intent.putExtra("extra_busin_search_type", 1004);
				intent.putExtra("extra_busin_order_type", 3);
				startActivity(intent);
				break;
			case mallMenuType:
				EventLogger.logEvent(context, "mallHome");
				startActivity(new Intent(getActivity(), MallSearchActivity.class));
				break;
			case insuranceMenuType:
				if (m.loginRequired == 1 && !dataHelper.isLoggedOn()) {
					startActivity(new Intent(getActivity()
							.getApplicationContext(),
							RegistAndLogonActivity.class));
					break;
				} else {
					EventLogger.logEvent(context, "insuranceHome");
					intent = new Intent(getActivity().getApplicationContext(),
							InsuranceActivity.class);
					startActivity(intent);
					break;
				}
			case drivingMenuType:
				if (m.loginRequired == 1 && !dataHelper.isLoggedOn()) {
					startActivity(new Intent(getActivity()
							.getApplicationContext(),
							RegistAndLogonActivity.class));
					break;
				} else {
					EventLogger.logEvent(context, "carDDriveHome");
					Intent dj = new Intent(getActivity().getApplicationContext(),
							WebViewActivity.class);
					dj.putExtra("url",
							UrlConfig.getDjEnterUrl(dataHelper.getUserNo(),
									configuration.getCityFullCode()));
					dj.putExtra("title", m.title);
					startActivity(dj);
					break;
				}
			case rentalMenuType:
				if (m.loginRequired == 1 && !dataHelper.isLoggedOn()) {
					startActivity(new Intent(getActivity()
							.getApplicationContext(),
							RegistAndLogonActivity.class));
					break;
				} else {
					EventLogger.logEvent(context, "carRentalHome");
					Intent hc = new Intent(getActivity().getApplicationContext(),
							WebViewActivity.class);
					hc.putExtra("url",
							UrlConfig.getUserInfoUrl(dataHelper.getUserNo(),
									configuration.getCityFullCode()));
					hc.putExtra("title", m.title);
					startActivity(hc);
					break;
				}
			default:
				break;
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Fails at attach time with a message naming the host, rather than failing later at the
		// first dismiss.
		try {
			dismissListener = (DialogInterface.OnDismissListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement "
					+ DialogInterface.OnDismissListener.class.getSimpleName());
		}
		// Read again in onCreateView, so the menu uses the configuration current when the view is
		// built.
		configuration = MainActivity.currentConfiguration;
		menuItems = new ArrayList<MenuItem>();
	}

	/**
	 * A cancel is reported to the host the same way as a dismiss.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);

		dismissListener.onDismiss(dialog);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		animated = false;

		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyleInputMain);
	}

	/**
	 * The dialog can be cancelled by back or by touching outside it. Both paths end at
	 * dismissListener.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogFadeInOutStyle;
		if (dialog != null) {
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnDismissListener(dismissListener);
			dialog.setOnCancelListener(new DialogCancelListener(this));

			final Window window = dialog.getWindow();
			DisplayMetrics dm = new DisplayMetrics();
			window.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Width comes from the display metrics in pixels, so the window spans the full screen
			// width while its height follows the content.
			window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.TOP);
		}
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_busin_input_main,
				container, false);
		searchBox = view.findViewById(R.id.layout_search_box);
		searchContainer = view.findViewById(R.id.layout_search_box_container);
		// A very short fade-out hides the search box until the entrance bounce in onStart brings
		// it back.
		AnimationHelper.with(AnimationType.FadeOutUp).duration(10)
				.playOn(searchContainer);
		ImageView close = (ImageView) view.findViewById(R.id.more_close);
		menuGrid = (GridView) view.findViewById(R.id.menu_grid);
		TextView emptyView = (TextView) view.findViewById(R.id.empty_text);
		// Clearing first keeps items from doubling when the view is built again for the same
		// instance.
		menuItems.clear();

		configuration = MainActivity.currentConfiguration;

		List<CityFeatureTable> cityFeatures = DataSupport.where(
				"cityFullCode=?", configuration.getCityFullCode()).find(
				CityFeatureTable.class);
		List<FeatureTable> features = null;
		// With no rows for this city, neither the empty text nor the grid visibility is changed,
		// so the layout's defaults stay in place.
		if (cityFeatures.size() > 0) {
			for (CityFeatureTable cityFeatureTable : cityFeatures) {
				features = DataSupport.where("FeatureId=?",
						cityFeatureTable.getFeatureId()).find(
						FeatureTable.class);
				FeatureTable featureTable;
				if (features.size() != 0) {
					featureTable = features.get(0);
				} else {
					// A row with no matching feature borrows the last FeatureTable row instead.
					featureTable = DataSupport.findLast(FeatureTable.class);
				}
				Log.e("====", "++++++" + cityFeatureTable.toString());
				// An edit type of 1 adds the feature to the menu; any other value shows the empty
				// text only while no feature has been added yet.
				if (cityFeatureTable.getEditType() == 1) {
					emptyView.setVisibility(View.GONE);
					menuGrid.setVisibility(View.VISIBLE);
					MenuItem item = new MenuItem(this,
							featureTable.getFeatureIcon(),
							featureTable.getFeatureName(),
							featureTable.getFeatureTitle(),
							featureTable.getFeatureAction(),
							featureTable.getFeatureType(),
							featureTable.getFeatureIndex(),
							featureTable.getFeatureIsLogin());
					menuItems.add(item);
				} else if (menuItems.isEmpty()) {
					emptyView.setVisibility(View.VISIBLE);
					menuGrid.setVisibility(View.GONE);
				}
			}
		}
		// The grid has no adapter yet; MenuEntranceRunnable attaches it after the entrance delay.
		menuGrid.setOnItemClickListener(new MenuItemClickListener(this));
		searchBox.setOnClickListener(new SearchBoxClickListener(this));
		close.setOnClickListener(new MenuCloseClickListener(this));

		return view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// Forwards every dismiss, including the one MenuCloseAnimListener triggers after the close
		// animation.
		dismissListener.onDismiss(dialog);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("fragment onStart", "fragment onStart");
		// onStart runs on the main thread, so this Handler posts back to it. The 150 delay lets
		// the window appear before the entrance animation starts.
		new Handler().postDelayed(new MenuEntranceRunnable(this), 150);
	}
}
