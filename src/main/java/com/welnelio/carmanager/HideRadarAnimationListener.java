/*
 * Animation callback that sets the radar screen's panel container to GONE only when the hiding
 * animation ends, so the panel stays on screen while it animates out.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;

public class HideRadarAnimationListener implements android.view.animation.Animation.AnimationListener {
	final ViolationsRadarActivity activity;
	public HideRadarAnimationListener(ViolationsRadarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		ViolationsRadarActivity.getPanelContainer(activity).setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}

}
