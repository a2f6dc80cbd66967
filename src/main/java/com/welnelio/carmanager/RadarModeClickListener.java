/*
 * Toggles the radar screen's search type between 1 and 0, updating the parking button icon,
 * showing a toast that names the new mode and triggering a new request.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;

public class RadarModeClickListener implements android.view.View.OnClickListener{
	final ViolationsRadarActivity activity;
	    public RadarModeClickListener(ViolationsRadarActivity activity) {
	        this.activity = activity;
	}
	
	@Override
	public void onClick (android.view.View view) {
		// Any value other than 1, not only 0, switches to 1.
		if (ViolationsRadarActivity.getRadarType(activity) != 1){
			ViolationsRadarActivity.setRadarType(activity, 1);
    		ViolationsRadarActivity.getParkingButton(activity).setImageResource(R.drawable.ic_illegal_radar_parking_useless);
    		ToastUtils.showToastText(ViolationsRadarActivity.getContextOf(activity), "切换为违章停车搜索");
    		// Markers are cleared only when switching to type 1, and only if the cluster manager
    		// exists; switching back to 0 does not clear them here.
    		if (ViolationsRadarActivity.getClusterManager(activity) != null) ViolationsRadarActivity.getClusterManager(activity).clearMarkers();
    		ViolationsRadarActivity.triggerRequest(activity);
        } else {
        	ViolationsRadarActivity.setRadarType(activity, 0);
        	ViolationsRadarActivity.getParkingButton(activity).setImageResource(R.drawable.ic_illegal_radar_all_useless);
        	ToastUtils.showToastText(ViolationsRadarActivity.getContextOf(activity), "切换为全部搜索");
        	ViolationsRadarActivity.triggerRequest(activity);
        }
	}
}
