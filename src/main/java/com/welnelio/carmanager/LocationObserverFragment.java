/*
 * Fragment base that follows location updates from App while resumed. It takes the current
 * location from App on attach and registers with App on resume. On pause it unregisters. update
 * forwards only MyLocationInfo data from a MyLocationObservable to handleLocationChanged, which
 * stores it in location.
 */
package com.welnelio.carmanager;

import android.app.Activity;

import java.util.Observable;
import java.util.Observer;

public abstract class LocationObserverFragment extends AbstractLoggingFragment implements Observer {
    protected MyLocationInfo location;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Gives the fragment a starting location before any update arrives; app is set by the
        // superclass onAttach, so super must run first.
        location = app.getMyLocationInfo();
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, so no update reaches a paused fragment.
        app.deleteLocationObserver(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        app.addLocationObserver(this);
    }

    /**
     * Subclasses that override this must call super to keep location current.
     */
    protected void handleLocationChanged(MyLocationObservable myLocationObservable, MyLocationInfo location) {
        LogUtil.d(tag, "locationChanged(%s,%s)", myLocationObservable, location);
        this.location = location;
    }

    @Override
    public void update(Observable observable, Object data) {
        LogUtil.d(tag, "update(%s,%s)", observable, data);
        // Updates from other observables, or data of another type, are logged and then ignored.
        if (observable instanceof MyLocationObservable) {
            if (data instanceof MyLocationInfo) {
                handleLocationChanged((MyLocationObservable) observable, (MyLocationInfo) data);
            }
        }
    }

}
