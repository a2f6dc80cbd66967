package com.welnelio.carmanager;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.welnelio.carmanager.car.ProvenceActivity;

/**
 * A tap outside the panel slides the panel down and then closes the picker with its result.
 */
public class ProvenceClickListener implements View.OnClickListener {
	final ProvenceActivity activity;

	public ProvenceClickListener(ProvenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The picker closes only after the 200 ms slide-out ends. The result was already set by
		// the wheel listener.
		AnimationHelper.with(AnimationType.SlideOutDown).duration(200L)
				.withListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						activity.finish();
					}
				}).playOn(ProvenceActivity.getDialogLayout(activity));
	}
}
