/*
 * Runs the app's home screen: it shows the default car and its violation count, the weather icon
 * and driving index for the chosen city, and coupon and order entries, and it hosts a city picker
 * in the action bar. onCreate binds the views and then sends home, version and weather requests;
 * the replies reach listener and task objects that are built with this activity. currentCar,
 * hasCar, cityName and currentConfiguration are shared between these steps, so initConfiguration
 * must run before loadWeather or any request that reads the city code. Shake detection is active
 * only while the activity is resumed and the more menu is closed.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.car.ChooseCityActivity;
import com.welnelio.carmanager.car.violation.UpdateUiReceiver;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.model.CityClientInfo;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.model.WeatherData;
import com.welnelio.carmanager.http.model.WeatherInfo;
import com.welnelio.carmanager.http.reqresp.ConfigurationResponse;
import com.welnelio.carmanager.http.reqresp.GetCarViolationsRequest;
import com.welnelio.carmanager.http.reqresp.GetNewVerRequest;
import com.welnelio.carmanager.http.reqresp.GetWeatherRequest;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.welnelio.carmanager.http.reqresp.HomeRequest;
import com.welnelio.carmanager.slidingmenu.HomeRightSlidingActivity;
import com.welnelio.carmanager.view.CircleImageView;
import com.welnelio.carmanager.view.LeftImageButton;
import com.welnelio.carmanager.view.RightImageButton;
import com.welnelio.carmanager.view.TopImageButton;
import com.welnelio.carmanager.weather.WeatherZhiShuActivity;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.List;

import org.litepal.crud.DataSupport;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class MainActivity extends HomeRightSlidingActivity implements
		DialogInterface.OnDismissListener, View.OnClickListener,
		MenuDismissCallback, IntentCallback
{

	private static final float SCALE_RATIO = 2.7f;
	private static final int CLICK_INTERVAL_MS = 500;
	
	private static final int TIMEOUT_MS = 3000;

	boolean isLocating;
	
	/**
	 * Set only by loadCarInfo; onClick uses it to choose between the violation inquiry screen and
	 * the add-car screen.
	 */
	private boolean hasCar = false;

	private LinearLayout weizhangLayout;
	private View zhishuLayout;
	private UpdateUiReceiver updateReceiver;
	private ImageView moreButton;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Holds the default car from loadCarInfo, or null when there is none; onRestart depends on its
	 * try/catch for that null case.
	 */
	private CarInfoItem currentCar;

	RightImageButton ordersButton;
	LeftImageButton activityButton;
	TopImageButton ticketButton;
	CircleImageView carImage; // 雷达区域

	ImageButton centerIcon; // 中间的按钮
	Bitmap topBitmap;
	Bitmap leftBitmap;
	Bitmap rightBitmap;
	ImageView radarCursor;
	TextView weizhangCountText;

	private TextView carNameText;
	CacheHelper2 appHelper;
	Button cityButton;
	boolean isReady, isFirstLoad;
	int violationCount;
	long timestamp;

	// 天气
	WeatherBroadcastReceiver cityChangeReceiver;
	ImageView weatherImage;
	public String cityName;
	/**
	 * Static, so WeatherBroadcastReceiver can set it without an instance; onActivityResult sets it
	 * as well.
	 */
	static boolean isCityChanged;
	LoadingDialog progressDialog;

	/**
	 * Counts back presses inside the two-second window that onBackPressed opens on each press.
	 */
	int backPressCount = 0;
	int pauseCount = 0;

	/**
	 * Starts at construction time, so a tap on the more button within 500 ms of the activity being
	 * created is ignored.
	 */
	private long lastClickTime = System.currentTimeMillis();

	private SensorManager sensorManager;
	private SensorEventListener sensorListener = new ShakeSensorListener(this);
	private Boolean isEnabled;
	Vibrator vibrator;
	
	/**
	 * Reads only the first forecast entry; the caller must make sure the list is non-empty, which
	 * showWeather checks before calling.
	 */
	private int getDriveIndex(WeatherInfo infos){
		return infos.getWeatherData().get(0).getDrivezs();
	}

	/**
	 * Stretches the bitmap to exactly width by height, and the height comes first in the
	 * parameters. For example, a 100x50 source with height 200 and width 300 gets scale factors 3
	 * and 4, giving a 300x200 bitmap.
	 */
	private Bitmap scaleBitmap(Bitmap map, int height, int width)
	{
		int w = map.getWidth();
		int h = map.getHeight();

		Matrix matrix = new Matrix();
		matrix.postScale(width / (float) w, height / (float) h);

		map = Bitmap.createBitmap(map, 0, 0, w, h, matrix, false);
		return map;
	}

	/**
	 * 填充主页数据：首页接口的返回结果与数据库的未使用优惠券数据
	 * 
	 * @param couponCount
	 * @param orderCount
	 * @param resp
	 */
	void showHomePageData(int couponCount, int orderCount,
			HomePageResponse resp)
	{
		// A positive count of new coupons takes priority over the unused-coupon summary taken from
		// the response.
		if (couponCount > 0)
		{
			// 如果当前有最新的优惠券数量，显示最新“优惠券”信息
			ticketButton.setTextNote("新增优惠券", getResources().getColor(R.color.text_color_bg_gray),
					false);
			ticketButton.setNumber(couponCount);
		}
		else
		{
			// 没有新获得的优惠券，显示“未使用”优惠券信息
			showTicketCount(CarManagerUtils.filterUnused(resp.getmCoupons()));
		}
		// 首页接口返回优惠券领取人数，设置显示到优惠券右下
		prefs.setCouponCount((long) resp.getCount());
		// The same claim count is saved in prefs and shown as "N people have claimed" under the
		// coupon entry.
		ticketButton.setText(resp.getCount() + "人已领取");
		// The orders badge is only switched on here; onResume switches it off when the user is
		// logged out.
		if (orderCount > 0)
		{
			// 显示订单入口information图标
			ordersButton.setIsshow(1);
		}
	}

	private void loadViolationCount(int ucId, String carNumber, String carCode)
	{
		// The count is cached per car id for 24 h (86,400,000 ms). For example, a last fetch 25 h
		// ago gives 90,000,000 > 86,400,000, so a new request is sent; a fetch 2 h ago shows the
		// cached count instead.
		if (System.currentTimeMillis()
				- prefs.getLastTime(ucId) > 24 * 60 *
						60 * 1000)
		{
			// 如果超过一天，从服务器重新获取
			GetCarViolationsRequest req = new GetCarViolationsRequest(
					carNumber, carCode, currentCar.getCar_frameno(),
					currentCar.getCar_engine());
			getRequestManager()
					.execute(req, new ViolationRequestListener(this, ucId));
		}
		else
		{
			// Inside the window the cached count is shown, with no network call.
			weizhangCountText.setText(prefs.getCityCount(ucId)
					+ "违章");
		}
	}

	/**
	 * 城市信息不为空时启动线程处理，否则直接初始化配置并关闭进度框
	 * 
	 * @param cityInfo
	 */
	void loadCityInfo(CityClientInfo cityInfo)
	{
		// With city data, saving runs off the UI thread and the handler dismisses the dialog when
		// it finishes. Otherwise the configuration is set up at once.
		if (cityInfo != null)
		{
			DismissHandler handler = new DismissHandler(this);
			new Thread(new SaveCityDataTask(this, cityInfo, handler)).start();
		}
		else
		{
			initConfiguration();
			if (progressDialog != null)
			{
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Coupons about to expire take priority; only when none are near expiry is the full unused
	 * total shown.
	 */
	private void showTicketCount(List<TicketInfo> unused_items)
	{
		// 显示即将过期或未使用的优惠券张数
		int expiringCount = CarManagerUtils.countExpiringTickets(unused_items);
		if (expiringCount != 0)
		{
			ticketButton.setTextNote("即将过期的优惠券", getResources().getColor(R.color.text_color_bg_gray),
					true);
			ticketButton.setNumber(expiringCount);
		}
		else
		{
			ticketButton.setTextNote("未使用的优惠券", getResources().getColor(R.color.text_color_bg_gray));
			ticketButton.setNumber(unused_items.size());
		}
	}

	/**
	 * With no cached info it requests fresh weather instead of drawing anything. Otherwise it
	 * picks the first code in the fixed list below that appears in either the day or the night
	 * picture URL. For example, a day URL containing "01" and a night URL containing "00" gives
	 * weather_00, because "00" is tested first.
	 */
	void showWeather(WeatherInfo info)
	{
		if (info == null)
		{
			loadWeather();
		}
		else
		{
			if (info != null && info.getWeatherData() != null
					&& !info.getWeatherData().isEmpty())
			{
				// The driving index is applied before the icon, using the same first entry.
				showLifeIndex(getDriveIndex(info));
				WeatherData mWeatherData = info.getWeatherData().get(0);
				if (mWeatherData.getDayPictureUrl().contains("00")
						|| mWeatherData.getNightPictureUrl().contains("00"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_00);
				}
				else if (mWeatherData.getDayPictureUrl().contains("01")
						|| mWeatherData.getNightPictureUrl().contains("01"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_01);
				}
				else if (mWeatherData.getDayPictureUrl().contains("02")
						|| mWeatherData.getNightPictureUrl().contains("02"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_02);
				}
				else if (mWeatherData.getDayPictureUrl().contains("03")
						|| mWeatherData.getNightPictureUrl().contains("03"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_03);
				}
				else if (mWeatherData.getDayPictureUrl().contains("04")
						|| mWeatherData.getNightPictureUrl().contains("04"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_04);
				}
				else if (mWeatherData.getDayPictureUrl().contains("05")
						|| mWeatherData.getNightPictureUrl().contains("05"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_05);
				}
				else if (mWeatherData.getDayPictureUrl().contains("06")
						|| mWeatherData.getNightPictureUrl().contains("06"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_06);
				}
				else if (mWeatherData.getDayPictureUrl().contains("08")
						|| mWeatherData.getNightPictureUrl().contains("08"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_08);
				}
				else if (mWeatherData.getDayPictureUrl().contains("09")
						|| mWeatherData.getNightPictureUrl().contains("09"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_09);
				}
				else if (mWeatherData.getDayPictureUrl().contains("13")
						|| mWeatherData.getNightPictureUrl().contains("13"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_13);
				}
				else if (mWeatherData.getDayPictureUrl().contains("15")
						|| mWeatherData.getNightPictureUrl().contains("15"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_15);
				}
				else if (mWeatherData.getDayPictureUrl().contains("16")
						|| mWeatherData.getNightPictureUrl().contains("16"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_16);
				}
				else if (mWeatherData.getDayPictureUrl().contains("18")
						|| mWeatherData.getNightPictureUrl().contains("18"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_18);
				}
				else if (mWeatherData.getDayPictureUrl().contains("19")
						|| mWeatherData.getNightPictureUrl().contains("19"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_19);
				}
				else if (mWeatherData.getDayPictureUrl().contains("20")
						|| mWeatherData.getNightPictureUrl().contains("20"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_20);
				}
				else if (mWeatherData.getDayPictureUrl().contains("29")
						|| mWeatherData.getNightPictureUrl().contains("29"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_29);
				}
				else if (mWeatherData.getDayPictureUrl().contains("30")
						|| mWeatherData.getNightPictureUrl().contains("30"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_30);
				}
				else if (mWeatherData.getDayPictureUrl().contains("53")
						|| mWeatherData.getNightPictureUrl().contains("53"))
				{
					weatherImage
							.setBackgroundResource(R.drawable.weather_53);
				}
				else
				{
					// A URL with none of the listed codes falls back to the weather_00 icon.
					weatherImage
							.setBackgroundResource(R.drawable.weather_00);
				}
			}
			else
			{
				// Empty or missing forecast data also shows weather_00.
				weatherImage
						.setBackgroundResource(R.drawable.weather_00);
			}
		}
	}
	
	/**
	 * Indexes 1 to 5 each have their own background; any other value, including 0 or a negative
	 * one, shows the same background as 5.
	 */
	private void showLifeIndex(int index) {
		switch (index) {
		case 1:
			zhishuLayout.setBackgroundResource(R.drawable.zhishu1);
			break;
		case 2:
			zhishuLayout.setBackgroundResource(R.drawable.zhishu2);
			break;
		case 3:
			zhishuLayout.setBackgroundResource(R.drawable.zhishu3);
			break;
		case 4:
			zhishuLayout.setBackgroundResource(R.drawable.zhishu4);
			break;
		case 5:
			zhishuLayout.setBackgroundResource(R.drawable.zhishu5);
			break;

		default:
			zhishuLayout.setBackgroundResource(R.drawable.zhishu5);
			break;
		}
	}

	/**
	 * Reads the default car through CarInfoDao and fills the car area. The image comes from the
	 * user's own picture URL first, then from a series image found by series name, and finally
	 * from the built-in default. The label is the nickname, or else getCarnosf() followed by
	 * getCarno().
	 */
	private void loadCarInfo(){
		currentCar = new CarInfoDao().findDefault(this.context);
		if (currentCar != null)
		{
			hasCar = true;
			if (!TextUtils.isEmpty(currentCar.getCar_pic()))
			{
				imageLoader.displayImage(UrlConfig.getUserCarImageUrl(currentCar
						.getCar_pic()), carImage, displayOptions);
			}
			else
			{
				if (!TextUtils.isEmpty(currentCar.getCar_series()))
				{
					int carseries = new CarDatabaseQuery().getSeriesIdByName(
							this.context, currentCar.getCar_series());
					String url = UrlConfig
							.getSeriesImageUrl(carseries);
					imageLoader.displayImage(url, carImage, displayOptions);
				}
				else
				{
					carImage.setImageResource(R.drawable.default_car_img);
				}
			}

			if (!TextUtils.isEmpty(currentCar.getCar_nickname()))
			{
				carNameText.setText(currentCar.getCar_nickname());
			}
			else
			{
				carNameText.setText(currentCar.getCarnosf()
						+ currentCar.getCarno());
			}

			// A stored violation city code of "000000" counts as unset, so the car's own city is
			// passed to the violation lookup instead.
			if (!prefs.getWzCityCode(
					currentCar.getUc_id())
					.equalsIgnoreCase("000000"))
			{
				loadViolationCount(currentCar.getUc_id(),
						currentCar.getCarnosf() + currentCar.getCarno(),
						prefs.getWzCityCode(currentCar
								.getUc_id()));
			}
			else
			{
				loadViolationCount(currentCar.getUc_id(),
						currentCar.getCarnosf() + currentCar.getCarno(),
						currentCar.getCar_city());
			}
		}
		else
		{
			// With no default car, hasCar is cleared and placeholder text and a zero count are
			// shown.
			hasCar = false;
			carImage.setImageResource(R.drawable.main_weizhang_add);
			carNameText.setText("请添加车辆");
			weizhangCountText.setText("0违章");
		}
	}


	/**
	 * Must run after setContentView; the icon it shows is swapped in onClick and restored in
	 * onDismiss.
	 */
	private void initMoreButton(){
		moreButton = (ImageView) findViewById(R.id.img_more);
		moreButton.setOnClickListener(this);
	}
	
	/**
	 * Parses the bundled DefaultConfig.json into a ConfigurationResponse with Jackson, saves its
	 * detail rows through LitePal, and then sends a HomeRequest with the bundled version.
	 */
	private void loadDefaultConfig() {
		ConfigurationResponse config = null;
		try {
			config = new JacksonFactory().createJsonParser(
					getAssets().open("DefaultConfig.json")).parse(
					ConfigurationResponse.class);

			DataSupport.saveAll(config.getCarClientInfo().getDetails());

			HomeRequest req = new HomeRequest(config.getCarClientInfo()
					.getNew_ver());
			getRequestManager().execute(req, new OrderRequestListener(this, context));

			// The loading dialog is created only if it does not exist yet. It is shown only after
			// parsing and saving succeed, because an IOException skips straight to the log.
			if (progressDialog == null) {
				progressDialog = LoadingDialog.showLoading(this.context);
			}
			progressDialog.hideExtras();
			progressDialog.setMessage("正在更新配置     ");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reacts only to "update_weizhang_info", the action the receiver registered in onCreate
	 * filters for, and reloads the car area.
	 */
	@Override
	public void handleIntent(Intent intent)
	{
		if ("update_weizhang_info".equals(intent.getAction()))
		{
			loadCarInfo();
		}
	}

	@Override
	protected void onLocationChanged(MyLocationObservable from,
			MyLocationInfo data)
	{
		super.onLocationChanged(from, data);
		// The located city replaces the label only while no city has been selected, which is an
		// empty string.
		if (prefs != null && prefs.getSelectedCity().length() == 0)
		{		
			cityButton.setText(data.aMapLocation.getCity());
		}
	}

	/**
	 * Sizes the map area as a square of side min(screen width, screenH * 380 / 720), and makes the
	 * centre icon one sixth of that side. For example, on a 720x1280 screen 1280 * 380 / 720 =
	 * 675, so the side is 675 and the icon 112. This also binds the three POI buttons that
	 * onResume, onRestart and onWindowFocusChanged use, so it must run in onCreate before those.
	 */
	public void initViews()
	{

		// 调整地图区域大小
		FrameLayout mapLayout = (FrameLayout) findViewById(R.id.main);
		centerIcon = (ImageButton) findViewById(R.id.mainview_center_icon);
		
		int screenH = getWindowManager().getDefaultDisplay().getHeight();
		int screenW = getWindowManager().getDefaultDisplay().getWidth();
		
		// 设计方案的尺寸和屏幕的比例
		int size = (int) (screenH * 380.0f / 720.0f);
		int demision=  Math.min(screenW, size);
		ViewGroup.LayoutParams pl = mapLayout.getLayoutParams();
		pl.width = demision;
		pl.height = demision;
		
		ViewGroup.LayoutParams param = centerIcon.getLayoutParams();
		int icon_size = demision*1/6;
		param.width = icon_size;
		param.height = icon_size; 
		
		ticketButton = (TopImageButton) findViewById(R.id.poi_mayticket);
		ordersButton = (RightImageButton) findViewById(R.id.poi_orders);
		activityButton = (LeftImageButton) findViewById(R.id.poi_activity);
		
		ordersButton.setOnClickListener(new ServiceEntryClickListener(this));
		ordersButton.setOnTouchListener(new MapTouchListener(this, mapLayout));
		centerIcon.setOnClickListener(new HotlineClickListener2(this));
		// 点击雷达区域：播放雷达动画后进入违章雷达
		findViewById(R.id.rador_layout).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clicking the radar area runs the animation, whose end listener takes over from
				// there.
				playRadarAnimation();
			}
		});
	}

	/**
	 * 按当前城市刷新首页：配置、天气和活动
	 */
	void loadHomePage()
	{
		// Configuration comes first, because loadWeather and the HomeRequest below both read
		// currentConfiguration's city code.
		initConfiguration();
		cityName = prefs.getEffectiveCity();
		loadWeather();
		HomeRequest req = new HomeRequest(
				currentConfiguration.getCityFullCode(), null);
		req.setParser(false);
		getRequestManager().execute(req, new CampaignRequestListener(this, context));
	}


	public void loadWeather()
	{
		// The code "000000" means no city is configured: no request is sent and the weather_00
		// icon is shown.
		if (!currentConfiguration.getCityFullCode()
				.equals("000000"))
		{
			GetWeatherRequest req = new GetWeatherRequest(
					String.valueOf(currentConfiguration.getCityFullCode()),cityName);
			getRequestManager().execute(req,
					new WeatherRequestListener2(this));
		}
		else
		{
			weatherImage
					.setBackgroundResource(R.drawable.weather_00);
		}
	}

	/**
	 * Scales the car image from 1 to 0.3 about its centre over 500 ms. RotateEndListener is given
	 * the rotation, which turns 1080° (three turns) in 4800 ms, 1600 ms per turn. fillAfter keeps
	 * each final state on screen, and ViolationsRadarListener is told when the rotation ends.
	 */
	public void playRadarAnimation()
	{
		// 调整汽车缩小移动的动画
		ScaleAnimation scale = new ScaleAnimation(1.f, 0.3f, 1.f, 0.3f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setDuration(500);
		scale.setInterpolator(new LinearInterpolator());
		scale.setFillAfter(true);

		// 汽车旋转的动画
		RotateAnimation rotate = new RotateAnimation(0, 360 * 3,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(1600 * 3);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setFillAfter(true);

		// 监听动画结束
		scale.setAnimationListener(new RotateEndListener(this, rotate));
		rotate.setAnimationListener(new ViolationsRadarListener(this));
		carImage.startAnimation(scale);
	}

	@Override
	public void onMenuDismissed()
	{
		// Listening restarts here because opening the more menu in onClick unregisters the shake
		// listener.
		if (sensorManager != null)
		{
			sensorManager.registerListener(sensorListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	/**
	 * 从城市变更页面返回时的响应
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the ChooseCityActivity started from onOptionsItemSelected; this branch
		// expects the result intent to carry a "city" extra.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case 0:
					String city = data.getStringExtra("city");
					Log.e("city", city);
					cityButton.setText(city);
					
					isCityChanged = true;
					Log.i("MainActivity onResume1", "isCityChanged = " + isCityChanged);
					Log.i("MainActivity onResume2", "isCityChanged = " + isCityChanged);
					// 初始化配置文件
					initConfiguration();

					// 城市发生变化先更新天气
					loadWeather();
			
					// 刷新首页
					HomeRequest req = new HomeRequest(
							currentConfiguration.getCityFullCode(), null);
					req.setParser(false);
					getRequestManager().execute(req, new CampaignRequestListener(this,context));

					break;
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// The first press only shows the exit toast, and a second press within 2 s exits. For
		// example, presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s do not, because the
		// reset posted by the first press has already set the count back to 0.
		backPressCount++;
		if (backPressCount == 1)
		{
			ToastUtils.showToast(this,R.string.exit_toast);
		}
		if (backPressCount >= 2)
		{
			EventLogger.onAppExit(this.context);
			super.onBackPressed();
		}
		// Every press posts its own reset, so a reset from an earlier press can clear the count
		// before the newest press's window ends.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				backPressCount = 0;

			}
		}, 2000);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.zhishu_layout:
				EventLogger.logEvent(this.context, "weatherHome");
				Intent zhishuIntent = new Intent(this.context,
						WeatherZhiShuActivity.class);
				startActivity(zhishuIntent);
				break;

			// With a car, the nickname, number and carnosf fields go to the inquiry screen;
			// without one, CarDetailActivity opens with car_info -1.
			case R.id.main_weizhang:
				if (hasCar)
				{
					EventLogger.logEvent(this.context, "violationsQueryHome");
					Intent mainIntent = new Intent(this.context,
							ViolationInquireActivity.class);
					mainIntent.putExtra("carName", currentCar.getCar_nickname());
					mainIntent.putExtra("carNo", currentCar.getCarno());
					mainIntent.putExtra("carnosf", currentCar.getCarnosf());
					startActivity(mainIntent);
				}
				else
				{
					EventLogger.logEvent(this.context, "addCarHome");
					Intent intent = new Intent();
					intent.setClass(this.context, CarDetailActivity.class);
					intent.putExtra("car_info", -1);
					startActivity(intent);
				}
				break;
			case R.id.img_more:
				long currentTime = System.currentTimeMillis();
				// A 500 ms debounce. lastClickTime is updated on every tap, including ignored
				// ones, so steady taps less than 500 ms apart keep being ignored.
				if (currentTime - lastClickTime >= 500)
				{
					if (sensorManager != null)
					{
						// Shake detection stays off while the menu is open; onMenuDismissed turns
						// it back on.
						sensorManager.unregisterListener(sensorListener);
					}
					moreButton
							.setImageResource(R.drawable.ic_action_more_colse);
					SearchMenuDialog.show(this);
				}
				lastClickTime = currentTime;
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("");

		appHelper = CacheHelper2.getInstance(this);
		sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

		setContentView(R.layout.main_activity_layout);
		
		EventLogger.onAppStart(context);

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_car_img)
				.showImageOnFail(R.drawable.default_car_img).resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new RoundedBitmapDisplayer(300)).build();

		
		// 获取首页数据
		HomeRequest req = new HomeRequest();
		req.setParser(false);
		getRequestManager().execute(req,new OrderRequestListener(this, context));
		
		// A stored database version of "0.9" loads the bundled configuration; any other version is
		// sent to the server in a HomeRequest.
		if (prefs.getDatabaseVersion().equals("0.9")) {
			loadDefaultConfig();
		}
		else
		{
			HomeRequest request = new HomeRequest(prefs.getDatabaseVersion());
			getRequestManager().execute(request, new OrderRequestListener(this, context));
		}
		
		Log.e("version+++++++++", prefs.getDatabaseVersion());

		// ---------顶部城市选择框---------
		cityButton = new Button(this);
		cityButton.setTextSize(18);
		cityButton.setPadding(0, 0, 0, 0);
		cityButton.setTextColor(getResources().getColor(R.color.black));

		// 注册更换城市后的天气更新广播
		cityChangeReceiver = new WeatherBroadcastReceiver(this);
		// This local receiver unregisters itself after its first broadcast; onDestroy unregisters
		// it again.
		LocalBroadcastManager.getInstance(this).registerReceiver(
				cityChangeReceiver, new IntentFilter("cityChanged"));
		cityButton.setOnClickListener(new ChooseCityClickListener(this));

		// 加载与显示
		cityButton.setBackgroundResource(R.drawable.transparent);
		cityButton.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.location, 0, 0, 0);
		getSupportActionBar().setCustomView(cityButton);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setBackgroundDrawable(resources.getDrawable(R.drawable.transparent));

		initMoreButton();

		// ---------控件关联---------
		radarCursor = (ImageView) findViewById(R.id.radar_cursor);
		carImage = (CircleImageView) findViewById(R.id.car_img);
		weatherImage = (ImageView) findViewById(R.id.wheather);
		zhishuLayout = findViewById(R.id.zhishu_layout);

		weizhangCountText = (TextView) findViewById(R.id.weizhang_count);
		weizhangLayout = (LinearLayout) findViewById(R.id.main_weizhang);
		carNameText = (TextView) findViewById(R.id.mycar_text);

		weizhangLayout.setOnClickListener(this);
		zhishuLayout.setOnClickListener(this);
		carImage.setOnClickListener(this);
		
		DeviceUtils.startPushService(context.getApplicationContext());

		// 超过一天时检查新版本
		if (System.currentTimeMillis() - prefs.getAppUpdateCheckTime() > 24 * 60 * 60 * 1000)
		{
			GetNewVerRequest req_ver = new GetNewVerRequest(
					DeviceUtils.getAppVersionName(context));
			getRequestManager().execute(req_ver,
					new NewVersionRequestListener(this, context));
		}

		updateReceiver = new UpdateUiReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_weizhang_info");
		// A global registration, separate from the local city receiver, and released in onDestroy.
		registerReceiver(updateReceiver, intentFilter);
		// Runs after the car views are bound above, but before initViews, which loadCarInfo does
		// not depend on.
		loadCarInfo();

		// Replaces the listener set on carImage above, so taps on the car image never reach
		// onClick.
		carImage.setOnClickListener(new CarportClickListener(this));

		// 获取城市所在地
		if (!prefs.getSelectedCity().equalsIgnoreCase(""))
		{
			cityButton.setText(prefs.getSelectedCity());
			// Asks about switching when the selected city differs from the located city and the
			// located city differs from the last city, unless the selected city was already the
			// last one. For example, selected A, located B and last C shows the prompt and stores
			// A as last. On the next launch (A, B, A) no prompt appears.
			if (!prefs.getSelectedCity().equals(prefs.getLocationCity())
					&& !prefs.getLocationCity().equals(prefs.getLastCity()))
			{
				if (!prefs.getSelectedCity().equals(prefs.getLastCity()))
				{
					CustomAlertDialog
							.create(this)
							.setMessage(
									"当前城市是" + prefs.getLocationCity() + ",是否切换?")
							.setPositiveButton(
									new WeatherDialogClickListener(
											this))
							.setNegativeButton(
									new EmptyDialogClickListener(
											this)).show();
				}
				prefs.setLastCity(prefs.getSelectedCity());
			}

		}
		else
		{
			cityButton.setText("定位中");
		}
		// The POI buttons are bound here, before onResume reads them.
		initViews();
		// 初始化配置文件
		initConfiguration();
		// The same steps as loadHomePage: configuration, then the city name, weather and the home
		// refresh.
		cityName = prefs.getEffectiveCity();
		loadWeather();
		// 刷新首页 
		HomeRequest req_refresh = new HomeRequest(currentConfiguration.getCityFullCode(), null);
		req_refresh.setParser(false);
		getRequestManager().execute(req_refresh, new CampaignRequestListener(this,context));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater()
				.inflate(R.menu.menu_main_activity, menu);

		ImageButton mImageButton = new ImageButton(this, null,
				R.style.Widget_Sherlock_ActionButton_Overflow);
		mImageButton.setImageResource(R.drawable.ic_action_user);
		mImageButton.setScaleType(ImageView.ScaleType.CENTER);
		mImageButton.setPadding(15, 15, 15, 15);
		mImageButton.setOnClickListener(new RefreshClickListener2(this));

		// The first menu item shows a custom user-icon button, whose clicks go to
		// RefreshClickListener2.
		menu.getItem(0).setActionView(mImageButton);

		return true;
	}

	@Override
	protected void onDestroy()
	{
		// updateReceiver is checked for null before it is unregistered.
		if (updateReceiver != null)
		{
			unregisterReceiver(updateReceiver);
		}
		LocalBroadcastManager.getInstance(MainActivity.this)
				.unregisterReceiver(cityChangeReceiver);
		super.onDestroy();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// Restores the more icon that onClick swapped when the menu opened.
		moreButton.setImageResource(R.drawable.ic_action_more);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				Intent i = new Intent(MainActivity.this,
						ChooseCityActivity.class);
				i.putExtra("isFromFragment", true);
				// The result comes back through onActivityResult with request code 0.
				startActivityForResult(i, 0);
				return true;
			case R.id.menu_user:
				openUserMenu();
				return true;
			case R.id.menu_search:
				PoiSearchEntryDialog.showDialog(this);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		pauseCount = 0;
		if (sensorManager != null)
		{
			// Shake detection stops whenever the activity leaves the foreground; onResume
			// registers it again.
			sensorManager.unregisterListener(sensorListener);
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

		// Resets the POI entry backgrounds and shows the cached violation count.
		ticketButton.setImageBackGround(R.drawable.poi_main_top);
		activityButton.setImageBackGround(R.drawable.poi_main_left);
		ordersButton.setImageBackGround(R.drawable.poi_main_right);
		try
		{
			// With no default car currentCar is null, so the exception is swallowed and the count
			// text stays as it was.
			weizhangCountText.setText(prefs
					.getCityCount(currentCar.getUc_id()) + "违章");
		}
		catch (Exception e)
		{
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Logged-out users get the coupon entry and the activity and order badges reset to empty.
		if (this.prefs.isLoggedOn())
		{
			HomeRequest req = new HomeRequest();
			req.setParser(false);
			getRequestManager().execute(req, new OrderRequestListener(this, context));
		}
		else
		{
			ticketButton.setTextNote("拥有优惠券", getResources().getColor(R.color.text_color_bg_gray), false);
			ticketButton.setNumber(0);
			activityButton.setIsshow(0);
			ordersButton.setIsshow(0);
		}
		
		Log.i("MainActivity onResume", "cityname = " + cityName);

		// Weather older than 24 h is requested again. Otherwise the cached "weatherData" object is
		// shown, and showWeather requests fresh data if that cache is null.
		if (System.currentTimeMillis() - this.prefs.getWeatherDate() > 24 * 60 * 60 * 1000)
		{
			loadWeather();
		}
		else
		{
			showWeather((WeatherInfo) CacheHelper.readObject(
					this.context, "weatherData"));
		}

		if (sensorManager != null)
		{
			sensorManager.registerListener(sensorListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}

	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Log.i("1111", "MainActivity onStart");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	/**
	 * Runs on every focus gain and loss, after layout, so the buttons have their measured sizes.
	 * It rescales the three POI images to fit the buttons and keeps them in fields without
	 * applying them.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		int height = ticketButton.getHeight();
		int width = ticketButton.getWidth();
		topBitmap = scaleBitmap(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.poi_main_top), height, width);

		height = activityButton.getHeight();
		width = activityButton.getWidth();
		leftBitmap = scaleBitmap(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.poi_main_left), height, width);

		height = ordersButton.getHeight();
		width = ordersButton.getWidth();
		rightBitmap = scaleBitmap(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.poi_main_right), height, width);
	}
}
