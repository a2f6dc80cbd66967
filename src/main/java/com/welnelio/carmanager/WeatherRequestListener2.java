/*
 * Handles the weather response. Base success handling runs first. A null or failed response, or
 * one without weather data, shows the weather_00 image. Otherwise it stamps the weather date,
 * replaces the "weatherData" cache and shows the weather. A failed request also shows weather_00.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.WeatherInfo;
import com.welnelio.carmanager.http.reqresp.GetWeatherResponse;

class WeatherRequestListener2 extends DialogRequestListener
{
   final MainActivity activity;

   public WeatherRequestListener2(final MainActivity activity)
   {
      super(activity.context, false);
      this.activity = activity;
   }// -- WeatherRequestListener2()

   public void handleWeatherResponse(final GetWeatherResponse respone)
   {
      super.onRequestSuccess(respone);

      // On this path the weather date and the cache are left unchanged, so the earlier cached data
      // stays available.
      if (respone == null || !respone.isSuccess()) {
         activity.weatherImage.setBackgroundResource(R.drawable.weather_00);
         return;
      }

      final WeatherInfo info = respone.getWeatherInfo();
      if (info == null || info.getWeatherData() == null || info.getWeatherData().isEmpty()) {
         activity.weatherImage.setBackgroundResource(R.drawable.weather_00);
         return;
      }

      // WeatherDialogClickListener compares this timestamp against 24 hours to choose between
      // reloading and reading the cache.
      activity.prefs.setWeatherDate(System.currentTimeMillis());
      // The old entry is removed before saving, so the cache holds only the latest weather.
      CacheHelper.remove(activity.context, "weatherData");
      CacheHelper.saveObject(activity.context, "weatherData", info);

      activity.showWeather(info);
   }// -- handleWeatherResponse()

   @Override
   public void onRequestFailure(final RequestError error)
   {
      // The default image is set before the base failure handling runs.
      activity.weatherImage.setBackgroundResource(R.drawable.weather_00);
      super.onRequestFailure(error);
   }// -- onRequestFailure()

   @Override
   public void onRequestProgressUpdate(final RequestProgress progress)
   {
      super.onRequestProgressUpdate(progress);
   }// -- onRequestProgressUpdate()

   @Override
   public void onRequestSuccess(final BaseResponse2 response)
   {
      // The cast assumes a GetWeatherResponse; any other type throws ClassCastException.
      handleWeatherResponse((GetWeatherResponse) response);
   }
}
