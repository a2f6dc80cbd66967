/*
 * Service connection for BaseLocationActivity that stores the bound service's binder as the
 * activity's location tracker and logs the tracker's package name.
 */
package com.welnelio.carmanager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welnelio.carmanager.base.BaseLocationActivity;

public class LocationServiceConnection implements ServiceConnection {

    final BaseLocationActivity activity;

    public LocationServiceConnection(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtil.d(activity.logTag, "onServiceDisconnected(%s)", name);
        // The binder must implement PackageProvider, or the cast throws ClassCastException.
        BaseLocationActivity.setLocationTracker(activity, (PackageProvider) service);
        // Reads the tracker back from the activity, so the setter above must store it first.
        LogUtil.d(activity.logTag, "mLocationServiceBinder.getName() = %s", BaseLocationActivity.getLocationTracker(activity).getPackageName());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only logs; the tracker stored on connect stays set after a disconnect.
        LogUtil.d(activity.logTag, "onServiceDisconnected(%s)", name);
    }

}
