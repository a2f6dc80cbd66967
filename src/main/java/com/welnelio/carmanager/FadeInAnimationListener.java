/*
 * Animation callback that makes the activity's bottom panel visible once the fade-in finishes and
 * records that it is shown.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;

public class FadeInAnimationListener implements android.view.animation.Animation.AnimationListener {
	final ViolationInquireActivity activity;

	public FadeInAnimationListener(ViolationInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViolationInquireActivity.getBottomPanel(activity).setVisibility(View.VISIBLE);
		// The flag changes only at the end, so while the animation runs it still reports the
		// earlier state.
		ViolationInquireActivity.setPanelShown(activity, true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
