package com.welnelio.carmanager.search;

import com.amap.api.location.AMapLocation;
import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.Configuration;

import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the search tests: the backend, a known position in Shanghai, its city. */
final class SearchTestSupport {
	/**
	 * Static helpers only; not instantiable.
	 */
	private SearchTestSupport() {
	}

	/** Starts the host and gives the app a fix near People's Square, in city 310000. */
	static App startNearPeoplesSquare() {
		// Starts the host before the location and config are set.
		AppHost.start();
		App app = (App) RuntimeEnvironment.getApplication();
		AMapLocation location = new AMapLocation("lbs");
		location.setLatitude(31.2304);
		location.setLongitude(121.4737);
		location.setAccuracy(30f);
		location.setCity("上海市");
		// Hands the app a fix the same way a location update would.
		app.notifyLocationChanged(new MyLocationInfo(location));
		Configuration configuration = new Configuration();
		configuration.setCityFullCode("310000");
		// A static on BaseActivity, so every activity built later sees this city code.
		BaseActivity.currentConfiguration = configuration;
		return app;
	}
}
