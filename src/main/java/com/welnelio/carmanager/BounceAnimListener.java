package com.welnelio.carmanager;

import com.nineoldandroids.animation.Animator;

/**
 * Opens the tapped menu item once the bounce finishes. Only onAnimationEnd does anything, and it reads
 * the item list when the animation ends.
 */
class BounceAnimListener implements Animator.AnimatorListener {
	final MenuItemClickListener clickListener;
	private final int position;

	BounceAnimListener(MenuItemClickListener clickListener, int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Uses the position captured at tap time as an index into the live item list.
		clickListener.dialog.handleMenuItem(clickListener.dialog.menuItems
				.get(position));
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
