/*
 * When the slide animation ends, moves the row's image view right by its width less 5 dp and makes
 * that its real layout position.
 */
package com.welnelio.carmanager;

import android.view.animation.Animation;

import com.welnelio.carmanager.car.violation.ViolationsCityItem;

public class SlideLeftAnimationListener implements android.view.animation.Animation.AnimationListener {
	final ViolationsCityItem item;

	public SlideLeftAnimationListener(ViolationsCityItem item) {
		this.item = item;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// left + (right - left) reduces to the old right edge, e.g. left 0, right 100 and 5 dp =
		// 10 px give a new left of 90 and, with width kept at 100, a right of 190.
		int left = ViolationsCityItem.getImageView(item).getLeft()
				+ ViolationsCityItem.getImageView(item).getRight() - ViolationsCityItem.getImageView(item).getLeft() - DensityUtil.dipToPx(item.getContext(), 5.0F);
		// Clearing the animation first stops its transform from being drawn on top of the new
		// bounds.
		ViolationsCityItem.getImageView(item).clearAnimation();
		ViolationsCityItem.getImageView(item).layout(left, ViolationsCityItem.getImageView(item).getTop(),
				left + ViolationsCityItem.getImageView(item).getRight() - ViolationsCityItem.getImageView(item).getLeft(),
				ViolationsCityItem.getImageView(item).getBottom());
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
