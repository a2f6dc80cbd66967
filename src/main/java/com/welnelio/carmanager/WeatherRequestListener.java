/*
 * Handles the weather request for WeatherZhiShuActivity. A successful response is stored on the
 * activity. If it holds at least one weather entry, it is also time-stamped, cached under
 * "weatherData", used to pick the background from its first entry and shown through a three-page
 * pager. A null or unsuccessful response, or a failed request, shows a failure toast.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.WeatherData;
import com.welnelio.carmanager.http.reqresp.GetWeatherResponse;
import com.welnelio.carmanager.weather.WeatherZhiShuActivity;

import java.util.ArrayList;

public class WeatherRequestListener extends DialogRequestListener {
	final WeatherZhiShuActivity activity;

	public WeatherRequestListener(WeatherZhiShuActivity activity) {
		super(WeatherZhiShuActivity.getActivityContext(activity), true);
		this.activity = activity;
	}

	public void handleWeatherResponse(GetWeatherResponse response) {
		super.onRequestSuccess(response);
		// A success with a null or empty weather list still replaces the activity's info, but
		// skips the cache, background and pager and shows no toast.
		if ((response != null)
				&& (response.isSuccess())) {
			WeatherZhiShuActivity.setWeatherInfo(activity, response.getWeatherInfo());

			if ((WeatherZhiShuActivity.getWeatherInfo(activity) != null) && (WeatherZhiShuActivity.getWeatherInfo(activity).getWeatherData() != null)
					&& (!WeatherZhiShuActivity.getWeatherInfo(activity).getWeatherData().isEmpty())) {
				WeatherZhiShuActivity.getLocationHelper(activity).setWeatherDate(System.currentTimeMillis());
				// The old cache entry is removed before the new info is saved under the same key.
				CacheHelper.remove(WeatherZhiShuActivity.getActivityContext(activity), "weatherData");
				
				CacheHelper.saveObject(
						WeatherZhiShuActivity.getActivityContext(activity),
						"weatherData", WeatherZhiShuActivity.getWeatherInfo(activity));
				WeatherData weatherData = (WeatherData) WeatherZhiShuActivity.getWeatherInfo(activity)
						.getWeatherData().get(0);
				WeatherZhiShuActivity.applyBackgroundFor(activity, weatherData);

				// The three pages are inflated from one layout, and ZhiShuPagerAdapter fills each
				// one by its position when it is instantiated.
				ArrayList<View> pageViews = new ArrayList<View>();
				pageViews.add(WeatherZhiShuActivity.getInflater(activity).inflate(
						R.layout.weather_detail_item, null));
				pageViews.add(WeatherZhiShuActivity.getInflater(activity).inflate(
						R.layout.weather_detail_item, null));
				pageViews.add(WeatherZhiShuActivity.getInflater(activity).inflate(
						R.layout.weather_detail_item, null));
				WeatherZhiShuActivity.getPager(activity).setAdapter(
						new ZhiShuPagerAdapter(activity, pageViews));
			}
		} else {
			ToastUtils.showToastText(
					WeatherZhiShuActivity.getActivityContext(activity),
					activity.getResources().getString(R.string.to_get_data_failure));
		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		// Here the toast comes before the base class handles the failure, the reverse of the order
		// in the success path.
		ToastUtils.showToastText(
				WeatherZhiShuActivity.getActivityContext(activity), activity
						.getResources().getString(R.string.to_get_data_failure));
		super.onRequestFailure(error);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleWeatherResponse((GetWeatherResponse) response);
	}
}
