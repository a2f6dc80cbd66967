/*
 * Centres the radar map on the user's position when both the activity's location and the shared
 * MyLocationInfo.aMapLocation are set, and otherwise shows the location-failed toast.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;

public class LocateClickListener implements android.view.View.OnClickListener{
	final ViolationsRadarActivity activity;
	public LocateClickListener(ViolationsRadarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick (android.view.View view) {
		if (ViolationsRadarActivity.getMyLocation(activity) != null && MyLocationInfo.aMapLocation != null) {
			ViolationsRadarActivity.moveToLocationOf(activity, ViolationsRadarActivity.getMyLocation(activity));
        } else{
        	ToastUtils.showToast(ViolationsRadarActivity.getContextOf(activity), R.string.get_location_failed);
        }
	}
}
