/*
 * Launch screen. On the first run it opens FirstLaunchActivity and closes. Otherwise it requests
 * the splash advertisement for the saved city code and leaves what follows to
 * AdvertisementRequestListener. The static accessors let that listener and the advertisement page
 * store and read the advertisement info, the image name and the shared image cache on this
 * instance.
 */
package com.welnelio.carmanager.account;

import android.content.Intent;
import android.os.Bundle;

import com.welnelio.carmanager.AdvertisementRequestListener;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.AdvertismentPageinfo;
import com.welnelio.carmanager.http.reqresp.AdvertisementPageRequest;

/**
 * 启动页：首次启动进入引导页，否则请求开屏广告，再进入主页。
 */
public class NavigationPage extends BaseActivity {

	/** 开屏广告的广告类型 */
	static final int AD_TYPE_SPLASH = 1;
	/** 没有城市代码时使用的默认城市 */
	static final String DEFAULT_CITY_CODE = "310000";

	/**
	 * These are private and written only through the static setters, so they stay null until the
	 * listener fills them.
	 */
	private AdvertismentPageinfo advertisementInfo;
	private String adPageName;
	private CacheHelper2 displayHelper;

	public static void setAdvertisementInfo(NavigationPage page, AdvertismentPageinfo info) {
		page.advertisementInfo = info;
	}

	public static AdvertismentPageinfo getAdvertisementInfo(NavigationPage page) {
		return page.advertisementInfo;
	}

	/** 保存广告图片地址 */
	public static void setAdPageName(NavigationPage page, String name) {
		page.adPageName = name;
	}

	public static String getAdPageName(NavigationPage page) {
		return page.adPageName;
	}

	/** 广告图片缓存，广告页从同一缓存读取图片 */
	public static CacheHelper2 getDisplayHelper(NavigationPage page) {
		return page.displayHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_bg_navigation_page);
		// Set before the first-run check, so getDisplayHelper returns the cache on both paths.
		displayHelper = CacheHelper2.getInstance(this);

		if (prefs.isFirstRun()) {
			// 首次启动进入引导页
			startActivity(new Intent(this, FirstLaunchActivity.class));
			// Finishing here, together with the return, keeps the launch screen off the back stack
			// and skips the advertisement request.
			finish();
			return;
		}
		String cityCode = prefs.getStrCode();
		// A null or empty code falls back to DEFAULT_CITY_CODE, so the request always carries a
		// city.
		if (cityCode == null || cityCode.length() == 0) {
			cityCode = DEFAULT_CITY_CODE;
		}
		AdvertisementPageRequest request = new AdvertisementPageRequest(AD_TYPE_SPLASH, cityCode, 1);
		getRequestManager().execute(request, new AdvertisementRequestListener(this, this, false));
	}
}
