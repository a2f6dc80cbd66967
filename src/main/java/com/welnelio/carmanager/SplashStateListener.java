/*
 * Animation listener for ViolationActionDialogFragment that ignores start, cancel and repeat
 * events and, when an animation ends, hands control to the fragment's onAnimationFinished.
 */
package com.welnelio.carmanager;

import com.nineoldandroids.animation.Animator;

class SplashStateListener implements Animator.AnimatorListener {
	final ViolationActionDialogFragment owner;

	SplashStateListener(ViolationActionDialogFragment splashfragement) {
		owner = splashfragement;
	}

	@Override
	public void onAnimationStart(Animator a) {

	}

	@Override
	public void onAnimationCancel(Animator a) {

	}

	@Override
	public void onAnimationEnd(Animator a) {
		// 动画结束后交给所属页面处理
		ViolationActionDialogFragment.onAnimationFinished(owner);
	}

	@Override
	public void onAnimationRepeat(Animator a) {

	}
}
