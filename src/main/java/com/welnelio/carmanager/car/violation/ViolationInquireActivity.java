/*
 * Shows the violations recorded for one car in a pull-to-refresh list, lets the user change the
 * inquiry city, pick violations to pay for and send that choice as an order. onCreate takes the
 * car either from push-message extras or from a database row id, falling back to the default car,
 * and works out a city code. It then replays any cached response through parseResponse and starts
 * a refresh. onRefresh sends a violations request whose reply, via the static helpers, reaches
 * parseResponse, which stores the records, saves the per-car count in prefs and rebuilds the list.
 * Totals of the selected items drive updatePenalty and updateCommission, which slide the bottom
 * panel in or out.
 */
package com.welnelio.carmanager.car.violation;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.PriceCalculator;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.car.ChooseCityActivity;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.model.CarViolationsInfo;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.http.model.ViolationItem;
import com.welnelio.carmanager.http.model.ViolationsOrderinfo;
import com.welnelio.carmanager.http.reqresp.GetCarViolationsBuynowRequest;
import com.welnelio.carmanager.http.reqresp.GetCarViolationsRequest;
import com.welnelio.carmanager.http.reqresp.GetCarViolationsRespone;
import com.welnelio.carmanager.http.reqresp.SaveViolationsOrderStateRequest;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.widget.XListView;
import com.welnelio.carmanager.IntentCallback;
import com.welnelio.carmanager.InquireItemClickListener;
import com.welnelio.carmanager.CarDetailDialogClickListener;
import com.welnelio.carmanager.DismissDialogClickListener2;
import com.welnelio.carmanager.FadeInAnimationListener;
import com.welnelio.carmanager.FadeOutAnimationListener;
import com.welnelio.carmanager.ResetViewClickListener;
import com.welnelio.carmanager.ViolationsAdapter;
import com.welnelio.carmanager.ViolationsRequestListener;
import com.welnelio.carmanager.SaveOrderRequestListener;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.CityDatabase;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 违章查询
 *
 */
@SuppressLint({"InflateParams", "HandlerLeak"})
public class ViolationInquireActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener, IntentCallback {
	/*** 点击车辆违章城市所在布局 ***/
	private LinearLayout cityLayout;
	private ImageView cityImage;
	private TextView cityNameView;
	/*** 违章总数 ***/
	private TextView violationCountView;
	// Title-bar view with id right_texts; a click on it enters pay mode, and switchToPayMode hides
	// it.
	private TextView payButton;
	// Title-bar view with id right_text, shown in pay mode; switchToPayMode replaces its onClick
	// handler with a ResetViewClickListener.
	private TextView negativeButton;
	private FragmentManager fragmentManager;

	/*** 要刷新的数据列表 ***/
	private XListView listView;

	// Replaced by a new instance on every updateListView call, so the selection totals are read
	// from whichever instance is current.
	private ViolationsAdapter adapter;
	/*** 包含应付款和手续费的布局 ***/
	private View bottomPanel;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	// Falls back to the default city picture for an empty URI or a failed load, caches on disk,
	// and uses a 300 px corner radius so the city picture shows rounded.
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.default_city_pic)
			.showImageOnFail(R.drawable.default_city_pic).resetViewBeforeLoading(true)
			.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	/*** 当前查询的车辆数据 ***/
	private CarInfoItem carInfo;
	// Taken from the "car_rowid" extra, -1 when the extra is absent.
	private long carRowId;
	// Set to an empty list in onCreate; a null from a response is turned back into an empty list
	// by updateListView, so switchToPayMode can call size() on it.
	private List<ViolationItem> violations;
	/*** 是否正在加载数据 ***/
	private boolean loading = false;
	// Payload of the last response whose result code was "00000".
	private CarViolationsInfo violationsInfo;
	private ViolationsOrderinfo orderInfo;
	/*** 是否已加载过数据 ***/
	private boolean firstLoad = false;
	// Only written and read through the static setSavedTime and getSavedTime.
	private long savedTime;
	/*** 累计应付款字段 ***/
	private float penalty;
	/*** 累计手续费字段 ***/
	private float commission;
	public Handler handler;
	/*** 标记底部面板是否显示 ***/
	private boolean panelShown = false;
	// Registered for "refresh_list" in onCreate and unregistered in onDestroy.
	private UpdateUiReceiver updateReceiver;
	// City code used by non-push refreshes and in the cache key; derived in onCreate and replaced
	// when a city is chosen in onActivityResult.
	private String cityCode2;
	// Set when the activity object is built; setCreateTime can overwrite it.
	private long createTime = System.currentTimeMillis();
	private CacheHelper2 cacheHelper;
	/*** 标记是否从消息推送中进入 ***/
	private Boolean fromPush;
	/*** 从消息推送中传递过来的车牌号 ***/
	private String plates;
	/*** 从消息推送中传递过来的车辆所在城市代码 ***/
	private String pushCityCode;
	/*** 从消息推送中传递过来的车辆识别代号 ***/
	private String vin;
	/*** 从消息推送中传递过来的车辆发动机号 ***/
	private String engineNumber;
	// Exposed only through getDefaultIndex.
	private final static int defaultIndex = -1;

	// These static helpers take the activity as an explicit argument, so the separate listener and
	// receiver classes can read and write its private state.
	public static Context getContext(ViolationInquireActivity that) {
		return that.context;
	}

	public static void setSavedTime(ViolationInquireActivity that,
			long savedTime) {
		that.savedTime = savedTime;
	}

	public static void setOrderInfo(ViolationInquireActivity that,
			ViolationsOrderinfo orderInfo) {
		that.orderInfo = orderInfo;
	}

	public static void invokeParseResponse(ViolationInquireActivity that,
			String result, boolean flag) {
		that.parseResponse(result, flag);
	}

	public static void setViolations(ViolationInquireActivity that,
			List violations) {
		that.violations = violations;
	}

	public static void setLoading(ViolationInquireActivity that, boolean value) {
		that.loading = value;
	}

	// prefs.isNormalSearch picks which request class is sent. Both requests carry the same four
	// values, have setParser(false) and report to a ViolationsRequestListener.
	private void requestViolations(String plates, String cityCode, String vin,
			String engineNumber) {
		if (prefs.isNormalSearch()) {
			GetCarViolationsRequest request = new GetCarViolationsRequest(
					plates, cityCode, vin, engineNumber);
			request.setParser(false);
			getRequestManager().execute(request,
					new ViolationsRequestListener(this));
		} else {
			GetCarViolationsBuynowRequest request = new GetCarViolationsBuynowRequest(
					plates, cityCode, vin, engineNumber);
			request.setParser(false);
			getRequestManager().execute(request,
					new ViolationsRequestListener(this));
		}
	}

	// A JSON parse failure clears loading, stops the refresh and returns early: no list update, no
	// toast and no broadcast. Any parsed response, whatever its code, ends with stopRefresh and
	// the "updateCarDetailsAction" broadcast.
	private void parseResponse(String result, boolean fromCache) {
		GetCarViolationsRespone respone = null;
		try {
			respone = new JacksonFactory().createJsonParser(result).parse(
					GetCarViolationsRespone.class);
			loading = false;
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
			loading = false;
			listView.stopRefresh();
			return;
		}
		// On success the records replace the list and the count is saved per car id, 0 when the
		// records are null; for example, three records store 3.
		if ("00000".equals(respone.getResultcode())) {
			violationsInfo = respone.getInfo();
			violations = violationsInfo.getRecodes();
			/*** 保存车辆违章总数 ***/
			prefs.setCityCount(carInfo.getUc_id(), violations == null ? 0 : violations.size());
			updateListView();
		}
		// The first parsed response only sets firstLoad; stopRefresh is called again below for
		// every parsed response either way.
		if (firstLoad) {
			listView.stopRefresh();

		} else {
			firstLoad = true;
		}
		// 10005 and 10006 open the error dialog, 10003 shows only a toast, and 10004, 00004 and
		// any other non-success code show a toast and keep the stored count.
		if ("10005".equals(respone.getResultcode())) {
			showErrorDialog(getResources().getString(R.string.frame_number_erro));
		} else if ("10006".equals(respone.getResultcode())) {
			showErrorDialog(getResources()
					.getString(R.string.engine_number_erro));
		} else if ("10003".equals(respone.getResultcode())) {
			ToastUtils.showToastText(context, getResources().getString(
					R.string.no_violationinquire));
		} else if ("10004".equals(respone.getResultcode())) {
			ToastUtils.showToastText(context, getResources().getString(
					R.string.not_supporting_search));
			// Writes back the count already stored for this car, so the last known total stays in
			// place.
			prefs.setCityCount(carInfo.getUc_id(),
					prefs.getCityCount(carInfo.getUc_id()));
		} else if ("00004".equals(respone.getResultcode())) {
			ToastUtils.showToastText(context, getResources().getString(
					R.string.no_search_violation));
			prefs.setCityCount(carInfo.getUc_id(),
					prefs.getCityCount(carInfo.getUc_id()));
		} else if (!"00000".equals(respone.getResultcode())) {
			ToastUtils.showToastText(context, getResources().getString(
					R.string.search_violation_failed));
			prefs.setCityCount(carInfo.getUc_id(),
					prefs.getCityCount(carInfo.getUc_id()));
		}
		listView.stopRefresh();
		// Sent after both success and error codes.
		sendBroadcast(new Intent("updateCarDetailsAction"));
	}

	public static CacheHelper2 getCacheHelper(ViolationInquireActivity that) {
		return that.cacheHelper;
	}

	public static void setCreateTime(ViolationInquireActivity that, long time) {
		that.createTime = time;
	}

	public static void setPanelShown(ViolationInquireActivity that,
			boolean value) {
		that.panelShown = value;
	}

	/*** 显示车辆违章城市的图片和名称 ***/
	private void showCity(String cityCode) {
		if (!TextUtils.isEmpty(cityCode)) {
			imageLoader.displayImage(UrlConfig.getWzImageUrl(cityCode),
					cityImage, displayOptions);
		} else {
			cityImage.setImageResource(R.drawable.default_city_pic);
		}
		// Resets the count text to zero; updateListView writes the real count when a record list
		// arrives.
		violationCountView.setText(getResources().getString(
				R.string.zero_violation));
		String cityName = CityDatabase.getCityNameByCode(context, cityCode);
		cityNameView.setText(cityName);
		carInfo.setCar_city(cityCode);
		new CarInfoDao().setDefault(this, carInfo);
	}

	public static String getCityCode(ViolationInquireActivity that) {
		return that.cityCode2;
	}

	public static CarInfoItem getCarInfo(ViolationInquireActivity that) {
		return that.carInfo;
	}

	public static int getDefaultIndex() {
		return defaultIndex;
	}

	public static void callUpdateListView(ViolationInquireActivity that) {
		that.updateListView();
	}

	public static XListView getListView(ViolationInquireActivity that) {
		return that.listView;
	}

	public static CarViolationsInfo getViolationsInfo(ViolationInquireActivity that) {
		return that.violationsInfo;
	}

	public static ViolationsOrderinfo getOrderInfo(ViolationInquireActivity that) {
		return that.orderInfo;
	}

	/*** 初始化标题栏 ***/
	private void initViews() {
		// Relies on fromPush and payButton already being set; onCreate assigns both before calling
		// this.
		bottomPanel = findViewById(R.id.include_break_law_hand);

		ImageView leftIcon = (ImageView) findViewById(R.id.left_icon);
		TextView txtTitle = (TextView) findViewById(R.id.title);
		String title = getIntent().getStringExtra("carName");
		String prov = getIntent().getStringExtra("carNo");
		String carnosf = getIntent().getStringExtra("carnosf");
		// The title is the fixed text for push entries, otherwise the "carName" extra, otherwise
		// "carnosf" followed by "carNo" when both are present; if none of these holds, the title
		// is left unchanged.
		if (fromPush) {
			txtTitle.setText("违章查询");
		} else if (!TextUtils.isEmpty(title)) {
			txtTitle.setText(title);
		} else if (!TextUtils.isEmpty(prov) && !TextUtils.isEmpty(carnosf)) {
			txtTitle.setText(carnosf + prov);
		}
		leftIcon.setVisibility(View.VISIBLE);
		payButton.setTextSize(20);
		payButton.setTextColor(getResources().getColor(R.color.black));
		payButton.setText(getResources().getString(R.string.violoation_pay));
		payButton.setVisibility(View.VISIBLE);
		leftIcon.setOnClickListener(this);
	}

	public static float getCommission(ViolationInquireActivity that) {
		return that.commission;
	}

	/*** 将刷新后的数据动态添加到要显示的列表控件上 ***/
	private void updateListView() {
		if (violations != null) {
			violationCountView.setText(violations.size()
					+ getResources().getString(R.string.violation));
		} else {
			violations = new ArrayList<ViolationItem>();
		}

		if (violations.size() == 0) {
			listView.setDivider(getResources().getDrawable(
					R.drawable.transparent));
		} else {
			listView.setDivider(new ColorDrawable(getResources().getColor(
					R.color.text_color_blue)));
		}
		listView.setDividerHeight(1);
		adapter = new ViolationsAdapter(this, violations);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.stopRefresh();

	}

	public static float getPenalty(ViolationInquireActivity that) {
		return that.penalty;
	}

	/** 显示列表控件 **/
	private void showListView() {
		listView.setVisibility(View.VISIBLE);
	}

	/** 保存所选违章的订单状态 **/
	private void saveOrderState() {
		String secUniqueCodes = "";
		List<ViolationItem> selectedItems = ViolationsAdapter
				.getSelectedItems(adapter);
		for (ViolationItem violation : selectedItems) {
			secUniqueCodes += violation.getSecondaryUniqueCode() + ",";
		}
		if (fromPush) {
			SaveViolationsOrderStateRequest saveViolationsOrderStateRequest = new SaveViolationsOrderStateRequest(
					secUniqueCodes, carInfo.getUserno(), plates, engineNumber,
					vin);
			getRequestManager().execute(saveViolationsOrderStateRequest,
					new SaveOrderRequestListener(ViolationInquireActivity.this));
		} else {
			String carnomb = carInfo.getCarnosf() + carInfo.getCarno();
			SaveViolationsOrderStateRequest saveViolationsOrderStateRequest = new SaveViolationsOrderStateRequest(
					secUniqueCodes, carInfo.getUserno(), carnomb,
					carInfo.getCar_engine(), carInfo.getCar_frameno());
			getRequestManager().execute(saveViolationsOrderStateRequest,
					new SaveOrderRequestListener(ViolationInquireActivity.this));
		}

	}

	public static void callUpdatePenalty(ViolationInquireActivity that) {
		that.updatePenalty();
	}

	// Sums the selected items with PriceCalculator and formats the result with price_mark. The
	// panel is shown for a positive sum and hidden otherwise.
	private void updatePenalty() {
		penalty = PriceCalculator.getTotalViolationCount(ViolationsAdapter
				.getSelectedItems(adapter));
		TextView penaltyView = (TextView) findViewById(R.id.penalty);
		penaltyView.setText(String.format(
				resources.getString(R.string.price_mark), penalty));
		if (penalty > 0) {
			showPanel();
		} else {
			hidePanel();
		}
	}

	public static void callUpdateCommission(ViolationInquireActivity that) {
		that.updateCommission();
	}

	public static TextView getPayButton(ViolationInquireActivity that) {
		return that.payButton;
	}

	// Same pattern as updatePenalty, using the poundage total. When both run, the later call
	// decides visibility: with a penalty of 100 and a commission of 0, running this after
	// updatePenalty hides the panel.
	private void updateCommission() {
		commission = PriceCalculator.getTotalPoundage(ViolationsAdapter
				.getSelectedItems(adapter));
		TextView commissionView = (TextView) findViewById(R.id.commission);
		commissionView.setText(String.format(
				resources.getString(R.string.price_mark), commission));
		if (commission > 0) {
			showPanel();
		} else {
			hidePanel();
		}
	}

	public static TextView getNegativeButton(ViolationInquireActivity that) {
		return that.negativeButton;
	}

	public static void callSaveOrderState(ViolationInquireActivity that) {
		that.saveOrderState();
	}

	public static long getSavedTime(ViolationInquireActivity that) {
		return that.savedTime;
	}

	public static long getCreateTime(ViolationInquireActivity that) {
		return that.createTime;
	}

	public static ViolationsAdapter getAdapter(ViolationInquireActivity that) {
		return that.adapter;
	}

	public static View getBottomPanel(ViolationInquireActivity that) {
		return that.bottomPanel;
	}

	public static LinearLayout getCityLayout(ViolationInquireActivity that) {
		return that.cityLayout;
	}

	@Override
	public void handleIntent(Intent intent) {
	}

	/**
	 * 自定义弹出框
	 * 
	 * @param content
	 *            提示内容
	 */
	public void showErrorDialog(String content) {
		// The positive button goes to a CarDetailDialogClickListener and the negative one to a
		// DismissDialogClickListener2, both bound to this activity.
		CustomAlertDialog.create(this).setMessage(content)
				.setPositiveButton(new CarDetailDialogClickListener(this))
				.setNegativeButton(new DismissDialogClickListener2(this))
				.show();
	}

	@Override
	public void onRefresh() {
		// Push entries always use pushCityCode, so a city chosen later through onActivityResult
		// does not change these requests. Other entries build the plate from prefix plus number
		// and use cityCode2, with the frame number as the VIN argument.
		if (fromPush) {
			requestViolations(plates, pushCityCode, vin, engineNumber);
		} else {
			requestViolations(carInfo.getCarnosf() + carInfo.getCarno(),
					cityCode2, carInfo.getCar_frameno(),
					carInfo.getCar_engine());
		}
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * 从传递过来的状态进行切换，更新UI显示
	 * 
	 * @param flag
	 */
	public void switchToPayMode(boolean flag) {

		if (violations.size() == 0) {
			ToastUtils.showToastText(this,
					getResources()
							.getString(R.string.violoation_canot_pay));
		} else {

			adapter.setEditMode(flag);
			negativeButton.setText(getResources().getString(
					R.string.string_negative));
			negativeButton.setTextSize(20);
			negativeButton.setTextColor(getResources().getColor(R.color.vpi__dark_theme));
			payButton.setVisibility(View.GONE);
			negativeButton.setVisibility(View.VISIBLE);
			cityLayout.setEnabled(false);
			negativeButton.setOnClickListener(new ResetViewClickListener(this));
		}
	}

	/**
	 * 动画显示底部面板
	 */
	public void showPanel() {
		// Slides the panel up from one panel height below its place over 250 ms. panelShown is not
		// changed here; it is written only through setPanelShown, so calls made before that
		// happens start the animation again.
		if (!panelShown) {
			AnimationSet animationSet = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(0,
					0, bottomPanel.getHeight(), 0);
			translateAnimation.setDuration(250);
			animationSet.addAnimation(translateAnimation);
			bottomPanel.startAnimation(animationSet);
			translateAnimation.setFillAfter(true);
			translateAnimation.setAnimationListener(new FadeInAnimationListener(this));
		}
	}

	/**
	 * 动画隐藏底部面板
	 */
	public void hidePanel() {
		// Mirror of showPanel: runs only while panelShown is true and slides the panel down by its
		// own height over 250 ms.
		if (panelShown) {
			AnimationSet animationSet = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(0,
					0, 0, bottomPanel.getHeight());
			translateAnimation.setDuration(250);
			animationSet.addAnimation(translateAnimation);
			bottomPanel.startAnimation(animationSet);
			translateAnimation.setFillAfter(true);
			translateAnimation.setAnimationListener(new FadeOutAnimationListener(this));
		}
	}

	/*** 启动城市选择界面返回的数据并接受处理 ***/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request code 1 matches the startActivityForResult call made when the city header is
			// clicked.
			if (requestCode == 1) {
				String cityName = data.getStringExtra("city");
				String cityCode = CityDatabase
						.getCityCode(context, cityName);
				// The chosen city's code is stored per car in prefs and, through showCity, on the
				// car record too.
				prefs.setWzCityCode(carInfo.getUc_id(), cityCode);
				showCity(cityCode);
				violations.clear();
				// cityCode2 is updated before startRefresh so that a non-push refresh queries the
				// newly chosen city.
				cityCode2 = cityCode;
				listView.startRefresh();
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_icon:

			// Returns RESULT_OK to the caller before closing.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.right_texts:
			switchToPayMode(true);
			break;
		case R.id.layout_violations_city_car:
			Intent intent = new Intent(this, ChooseCityActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.poundage_records:
			startActivity(new Intent(this, PoundageRecordsActivity.class));
			break;
		// The right_text view also routes here until pay mode gives it its own listener; it has no
		// case, so it does nothing.
		default:
			break;
		}
	}

	/**
	 * 视图和界面控件初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violations_activity);
		fragmentManager = getFragmentManager();
		cacheHelper = CacheHelper2.getInstance(this);
		listView = (XListView) findViewById(R.id.refreshable_list);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		// Read before initViews, which chooses the title from it.
		fromPush = getIntent().getBooleanExtra("isPush", false);

		if (fromPush) {
			plates = getIntent().getStringExtra(
					"com.welnelio.carmanager.message.push.CAR_PLATES");
			pushCityCode = getIntent().getStringExtra(
					"com.welnelio.carmanager.message.push.CITY_CODE");
			vin = getIntent().getStringExtra(
					"com.welnelio.carmanager.message.push.CAR_VEHICLE_IDENTIFICATION_NUMBRE");
			engineNumber = getIntent().getStringExtra(
					"com.welnelio.carmanager.message.push.CAR_ENGINE_NUMBER");
			// Push entries send their request at once, before the views and the car record are set
			// up.
			requestViolations(plates, pushCityCode, vin, engineNumber);

		}
		violations = new ArrayList<ViolationItem>();
		/** 将城市图片和名称信息加载到头控件上 **/
		View header = getLayoutInflater().inflate(
				R.layout.layout_violations_listview_header, null, false);
		listView.addHeaderView(header, null, true);
		cityImage = (ImageView) header.findViewById(R.id.city_image);
		cityNameView = (TextView) header.findViewById(R.id.violations_city_name);
		violationCountView = (TextView) header
				.findViewById(R.id.txt_violations_count);
		cityLayout = (LinearLayout) header
				.findViewById(R.id.layout_violations_city_car);
		cityLayout.setOnClickListener(this);

		payButton = (TextView) findViewById(R.id.right_texts);
		negativeButton = (TextView) findViewById(R.id.right_text);
		negativeButton.setOnClickListener(this);
		payButton.setOnClickListener(this);

		getSupportActionBar().hide();
		initViews();
		// A missing or unknown row id makes findById return nothing, and the default car is used
		// instead; the code below expects a car either way.
		carRowId = getIntent().getLongExtra("car_rowid", -1);
		CarInfoDao dao = new CarInfoDao();
		carInfo = dao.findById(context, carRowId);
		if (carInfo == null) {
			carInfo = dao.findDefault(context);
		}

		String provincePrefix = carInfo.getCarnosf();
		// Province prefix plus the first character of the plate number; prefix "X" and number
		// "A12345" give "XA".
		String carnoPrefix = provincePrefix
				+ carInfo.getCarno().substring(0, 1);

		this.cityCode2 = carInfo.getCar_city();
		// A null, empty or "000000" city code is replaced from Configuration rows. The four
		// prefixes matching the hu, jin, yu and jing strings look up by province initial alone.
		// Other prefixes look up by plate prefix and keep the old code when no row matches.
		if ((cityCode2 == null) || (cityCode2.length() == 0)
				|| (cityCode2.equals("000000"))) {
			List<Configuration> contacts;
			if (provincePrefix.equals(getResources().getString(R.string.hu))
					|| provincePrefix.equals(getResources().getString(
							R.string.jin))
					|| provincePrefix.equals(getResources().getString(
							R.string.yu))
					|| provincePrefix.equals(getResources().getString(
							R.string.jing))) {
				contacts = DataSupport
						.where("provinceInitial=?", provincePrefix).find(
								Configuration.class);
				cityCode2 = contacts.get(0).getCityFullCode();

			} else {
				contacts = DataSupport.where("carnoPrifix=?", carnoPrefix)
						.find(Configuration.class);
				if (contacts.size() != 0) {
					cityCode2 = contacts.get(0).getCityFullCode();
				}
			}
		}
		showCity(cityCode2);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		this.listView.setOnItemClickListener(new InquireItemClickListener(this));
		// Cache key is the city code, then "Violation", then the plate number; code C and number N
		// give C + "Violation" + N.
		String key = cityCode2 + "Violation" + carInfo.getCarno();
		String cacheResult = cacheHelper.get(key);
		// A cached response is shown right away through the normal parse path, before the network
		// refresh replaces it.
		if (null != cacheResult && 0 != cacheResult.length()) {
			parseResponse(cacheResult, true);
		}
		updateReceiver = new UpdateUiReceiver(this);
		IntentFilter filter = new IntentFilter("refresh_list");
		registerReceiver(updateReceiver, filter);
		// Builds an adapter even when nothing was cached, so pay mode and the selection totals
		// always have one to read.
		updateListView();
		listView.startRefresh();
	}

	protected void onDestroy() {
		// Guards against onCreate having stopped before the receiver was registered.
		if (updateReceiver != null)
			unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
}
