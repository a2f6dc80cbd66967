/*
 * Shows driving indexes for three days in a ViewPager, with a three-dot indicator and a background
 * picked from each day's weather picture URL. onCreate reads a cached WeatherInfo. If one is
 * present, it builds three pages and hands them to ZhiShuPagerAdapter; otherwise it requests
 * weather for the effective city with a WeatherRequestListener. weatherInfo is shared state: the
 * page list, the headers and the backgrounds all index into its day list. The public static
 * methods give code outside the class access to a given instance's private fields and methods.
 */
package com.welnelio.carmanager.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnelio.carmanager.CacheHelper;
import com.welnelio.carmanager.CloseClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.R;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.WeatherRequestListener;
import com.welnelio.carmanager.ZhiShuListAdapter;
import com.welnelio.carmanager.ZhiShuPagerAdapter;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CityDatabase;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.IndexInfo;
import com.welnelio.carmanager.http.model.WeatherData;
import com.welnelio.carmanager.http.model.WeatherInfo;
import com.welnelio.carmanager.http.reqresp.GetWeatherRequest;

import java.util.ArrayList;
import java.util.List;

public class WeatherZhiShuActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	private ViewPager pager;
	private View backgroundView;
	private WeatherInfo weatherInfo;
	private LayoutInflater inflater;

	public static Context getActivityContext(WeatherZhiShuActivity activity) {
		return activity.context;
	}

	public ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Builds one page. It inflates a fresh header, adds it to that page's ListView, fills it from
	 * the day at position, and then sets an adapter over that day's index items. The header is
	 * added before setAdapter because older Android releases reject addHeaderView after an adapter
	 * is set. Calling this twice on the same view adds a second header.
	 */
	private void fillIndexList(int position, View view) {
		View header = inflater.inflate(R.layout.layout_weather_list_header,
				null);
		ListView lv = (ListView) view.findViewById(R.id.zhishu_list);
		lv.addHeaderView(header);
		// 添加header的textview
		TextView day = (TextView) header.findViewById(R.id.day);
		TextView score = (TextView) header.findViewById(R.id.score);
		TextView weather = (TextView) header.findViewById(R.id.weather);
		TextView temperature = (TextView) header.findViewById(R.id.temperature);

		WeatherData data = weatherInfo.getWeatherData().get(position);
		// 判断几天
		if (position == 0) {// 今天
			day.setText(getResources().getString(R.string.today));
		} else if (position == 1) {// 明天
			day.setText(getResources().getString(R.string.tomorrow));
		} else if (position == 2) {// 后天
			day.setText(getResources()
					.getString(R.string.the_day_after_tomorrow));
		}
		// Appending "" turns the score into a String, so an int value is shown as text instead of
		// being taken as a resource id.
		score.setText(data.getDrivezs() + "");
		weather.setText(data.getWeather());
		temperature.setText(data.getTemperature());
		List<IndexInfo> list = weatherInfo.getWeatherData().get(position)
				.getDrivingFigures();
		// A day without its own index list falls back to today's list. Position 2 with no figures
		// therefore shows today's items.
		if (list == null) {
			list = weatherInfo.getTodayDrivingFigures();
		}
		// 添加各项指数
		ZhiShuListAdapter adapter = new ZhiShuListAdapter(this, list);
		lv.setAdapter(adapter);
	}

	/**
	 * Index icons fall back to a default drawable for an empty or failed URI and are cached on
	 * disk and in memory. RGB_565 uses two bytes per pixel instead of four. A corner radius of 300
	 * rounds small icons into circles.
	 */
	public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.default_zhishu_icon)
			.showImageOnFail(R.drawable.default_zhishu_icon).resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true)
			.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	private void applyBackground(WeatherData weatherData) {
		int weatherBg = getWeatherBackground(weatherData);
		backgroundView.setBackgroundResource(weatherBg);

	}

	/**
	 * These static wrappers forward to private methods of the given activity, so other classes can
	 * drive the dots, page filling and background without those methods being public.
	 */
	public static void checkPointFor(WeatherZhiShuActivity activity,
			int position) {
		activity.checkPoint(position);
	}

	public static void fillIndexFor(WeatherZhiShuActivity activity,
			int position, View view) {
		activity.fillIndexList(position, view);
	}

	public static void applyBackgroundFor(WeatherZhiShuActivity activity,
			WeatherData weatherData) {
		activity.applyBackground(weatherData);
	}

	/**
	 * Only replaces the shared data; views already built are not refreshed by this call.
	 */
	public static void setWeatherInfo(WeatherZhiShuActivity activity,
			WeatherInfo info) {
		activity.weatherInfo = info;
	}

	/*
	 * 根据白天天气图片地址中的编号选择背景图片
	 */
	private int getWeatherBackground(WeatherData d) {
		// The checks run in order and the first match wins, and a code may match anywhere in the
		// URL. A URL containing both "00" and "03" gets the qing background. A URL matching none
		// of the listed codes falls through to the xue background.
		int resid = R.drawable.weather_bg_qing;
		if (d.getDayPictureUrl().contains("00")) {
			resid = R.drawable.weather_bg_qing;// 晴
		} else if (d.getDayPictureUrl().contains("01")
				|| d.getDayPictureUrl().contains("02")
				|| d.getDayPictureUrl().contains("18")
				|| d.getDayPictureUrl().contains("20")
				|| d.getDayPictureUrl().contains("29")
				|| d.getDayPictureUrl().contains("30")
				|| d.getDayPictureUrl().contains("53")) {
			resid = R.drawable.weather_bg_yin;
		} else if (d.getDayPictureUrl().contains("03")
				|| d.getDayPictureUrl().contains("04")
				|| d.getDayPictureUrl().contains("05")
				|| d.getDayPictureUrl().contains("06")
				|| d.getDayPictureUrl().contains("08")
				|| d.getDayPictureUrl().contains("09")
				|| d.getDayPictureUrl().contains("19")) {
			resid = R.drawable.weather_bg_yu;
		} else {
			resid = R.drawable.weather_bg_xue;
		}
		return resid;
	}

	public static WeatherInfo getWeatherInfo(WeatherZhiShuActivity activity) {
		return activity.weatherInfo;
	}

	public static AppPreferences getLocationHelper(WeatherZhiShuActivity activity) {
		return activity.prefs;
	}

	private void loadWeather() {
		// 请求服务器json数据
		String selected = prefs.getEffectiveCity();
		// The city code is looked up from the manually selected city if set, else the located
		// city, matching the title.
		String selectedCode = CityDatabase.getCityCode(context, selected);
		// A code of "000000" is treated as a failed lookup: the user gets a toast and no request
		// is sent.
		if (!selectedCode.equals("000000")) {
			GetWeatherRequest getWeatherRequest = new GetWeatherRequest(
					String.valueOf(selectedCode), selected);
			getRequestManager().execute(getWeatherRequest,
					new WeatherRequestListener(WeatherZhiShuActivity.this));
		} else {
			ToastUtils.showToastText(context, getResources().getString(
					R.string.the_current_position_to_fail));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_zhishu_layout);
		// Created before anything else, because fillIndexList and the page inflation below depend
		// on it.
		inflater = LayoutInflater.from(context);
		backgroundView = findViewById(R.id.weather_bg);
		pager = (ViewPager) findViewById(R.id.zhishu_pager);
		pager.setOnPageChangeListener(this);
		((ImageView) findViewById(R.id.left_icon))
				.setImageResource(R.drawable.weather_back);
		getSupportActionBar().hide();
		initTitleBar();
		// A failed read gives an empty WeatherInfo, which is not null and so takes the cached
		// branch. Only a null result from readObject leads to loadWeather.
		try {
			weatherInfo = (WeatherInfo) CacheHelper.readObject(context, "weatherData");
		} catch (Exception e) {
			weatherInfo = new WeatherInfo();
		}
		// 判断是新的请求还是请求引用
		if (weatherInfo != null) {
			// Set here for day 0 because the pager does not report its first page as selected when
			// the adapter is set.
			backgroundView.setBackgroundResource(getWeatherBackground(weatherInfo
					.getWeatherData().get(0)));
			List<View> pagerList = new ArrayList<View>();
			// Three pages, one for each day index 0 to 2, matching the day labels and the three
			// dots in checkPoint.
			pagerList.add(inflater.inflate(R.layout.weather_detail_item, null));
			pagerList.add(inflater.inflate(R.layout.weather_detail_item, null));
			pagerList.add(inflater.inflate(R.layout.weather_detail_item, null));
			pager.setAdapter(new ZhiShuPagerAdapter(WeatherZhiShuActivity.this,
					pagerList));
		} else {
			loadWeather();
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The page position indexes the day list directly, so the list needs at least as many days
		// as there are pages.
		applyBackground(weatherInfo.getWeatherData().get(position));
	}

	/**
	 * Checks exactly one of the three dots for positions 0 to 2; any other position leaves them as
	 * they are.
	 */
	private void checkPoint(int position) {
		CheckBox p0 = (CheckBox) findViewById(R.id.point1);
		CheckBox p1 = (CheckBox) findViewById(R.id.point2);
		CheckBox p2 = (CheckBox) findViewById(R.id.point3);
		switch (position) {
		case 0: {
			p0.setChecked(true);
			p1.setChecked(false);
			p2.setChecked(false);
			break;
		}
		case 1: {
			p0.setChecked(false);
			p1.setChecked(true);
			p2.setChecked(false);
			break;
		}
		case 2: {
			p0.setChecked(false);
			p1.setChecked(false);
			p2.setChecked(true);
			break;
		}
		default: {
			break;
		}
		}
	}

	public static LayoutInflater getInflater(WeatherZhiShuActivity activity) {
		return activity.inflater;
	}

	/**
	 * 初始化标题栏并获取控件
	 */
	private void initTitleBar() {
		ImageView Btn_back = (ImageView) findViewById(R.id.left_icon);
		TextView tv_title = (TextView) findViewById(R.id.title);
		RelativeLayout rl_head = (RelativeLayout) findViewById(R.id.tittle);
		// The header may be missing from the layout, so it is only made transparent (ARGB 0) when
		// found.
		if (rl_head != null)
			rl_head.setBackgroundColor(0);
		tv_title.setTextColor(getResources().getColor(R.color.white));
		// The title prefers the manually selected city, then the located city, then the index
		// label alone. A selected city X gives X, three spaces, then the automobile_index text.
		if (!prefs.getSelectedCity().equalsIgnoreCase("")) {// 判断是否手动设置城市
			tv_title.setText(prefs.getSelectedCity()
					+ "   "
					+ getResources().getString(
							R.string.automobile_index));
		} else {
			if (!prefs.getLocationCity().equalsIgnoreCase("")) {
				tv_title.setText(prefs.getLocationCity()
						+ "   "
						+ getResources().getString(
								R.string.automobile_index));
			} else {
				tv_title.setText(getResources().getString(
						R.string.automobile_index));
			}
		}
		// The float overload takes scaled pixels, so this is 21sp.
		tv_title.setTextSize(21.0f);
		Btn_back.setVisibility(View.VISIBLE);
		Btn_back.setOnClickListener(new CloseClickListener(this));
	}

	public static ViewPager getPager(WeatherZhiShuActivity activity) {
		return activity.pager;
	}

	// 指数图片的BaseUrl
	private String imageBaseUrl = "http://weather-service.example/img/weather/zs/";

	/**
	 * Exposes the per-instance base address to code outside the class; it is an instance field,
	 * not a constant.
	 */
	public static String getImageBaseUrl(WeatherZhiShuActivity activity) {
		return activity.imageBaseUrl;
	}
}
