/*
 * Handles the local "cityChanged" broadcast once: it copies the "cityname" extra into the
 * activity's cityName, sets the static isCityChanged flag, and then unregisters the activity's
 * cityChangeReceiver.
 */
package com.welnelio.carmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

public class WeatherBroadcastReceiver extends BroadcastReceiver
{
    final MainActivity activity;

    public WeatherBroadcastReceiver(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        activity.cityName = intent.getStringExtra("cityname");
        MainActivity.isCityChanged = true;
        Log.i("setWeatherBroadcast", "isCityChanged = " +
                MainActivity.isCityChanged);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                activity.cityChangeReceiver);
    }

}
