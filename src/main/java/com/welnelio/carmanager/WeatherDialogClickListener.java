/*
 * Dialog button handler that clears the selected city and shows the location city. It then either
 * requests fresh weather or shows the cached copy, sets cityName, and reloads the home page.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.http.model.WeatherInfo;

class WeatherDialogClickListener implements DialogInterface.OnClickListener
{
   final MainActivity activity;

   WeatherDialogClickListener(final MainActivity activity)
   {
      this.activity = activity;
   }// -- WeatherDialogClickListener()

   @Override
   public void onClick(final DialogInterface dialog, final int which)
   {
      activity.prefs.setSelectedCity("");
      activity.cityButton.setText(activity.prefs.getLocationCity());
      // The value 86400000 ms is 24 hours. A weather date stored 25 hours ago triggers a reload,
      // while one from 2 hours ago uses the "weatherData" cache.
      if (System.currentTimeMillis() - activity.prefs.getWeatherDate() > 86400000L) {
         activity.loadWeather();
      }
      else {
         final WeatherInfo data =
            (WeatherInfo) CacheHelper.readObject(activity.context, "weatherData");
         activity.showWeather(data);
      }

      if (!"".equals(activity.prefs.getSelectedCity())) {
         activity.cityName = activity.prefs.getSelectedCity();
      }
      else {
         // When no selected city is stored, cityName falls back to the location city, and weather
         // is requested for it.
         activity.cityName = activity.prefs.getLocationCity();
         activity.loadWeather();
      }

      // The home page reloads on every click, after cityName has been set.
      activity.loadHomePage();

   }// -- onClick()
}
