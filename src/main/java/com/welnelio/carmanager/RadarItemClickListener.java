/*
 * Opens ViolationsRadarDetailActivity for one radar entry, sending the GetRadar object and the
 * activity's current radar type as extras.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;
import com.welnelio.carmanager.car.violation.ViolationsRadarDetailActivity;
import com.welnelio.carmanager.http.model.GetRadar;

public class RadarItemClickListener implements android.view.View.OnClickListener{
	final ViolationsRadarActivity activity;
	private final GetRadar radar;
	
	public RadarItemClickListener(ViolationsRadarActivity activity, GetRadar radar) {
		
		this.activity = activity;
		this.radar = radar;
	}
	
	@Override
	public void onClick (android.view.View view) {
		Intent intent = new Intent(ViolationsRadarActivity.getContextOf(activity), ViolationsRadarDetailActivity.class);
        // GetRadar must be a type putExtra accepts, such as Serializable or Parcelable, for this
        // call to compile.
        intent.putExtra("com.welnelio.carmanager.EXTRA_RADAR", radar);
        // The type is read at click time, so it reflects any switch made by RadarModeClickListener
        // after this listener was created.
        intent.putExtra("com.welnelio.carmanager.EXTRA_RADAR_TYPE", ViolationsRadarActivity.getRadarType(activity));
        activity.startActivity(intent);
	}
}
