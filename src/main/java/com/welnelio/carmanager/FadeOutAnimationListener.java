/*
 * Animation callback that hides the activity's bottom panel with GONE once the fade-out finishes
 * and records that it is no longer shown.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;

public class FadeOutAnimationListener implements android.view.animation.Animation.AnimationListener {
	final ViolationInquireActivity activity;

	public FadeOutAnimationListener(ViolationInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViolationInquireActivity.getBottomPanel(activity).setVisibility(View.GONE);
		// The flag changes only at the end, so while the animation runs it still reports the panel
		// as shown.
		ViolationInquireActivity.setPanelShown(activity, false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
