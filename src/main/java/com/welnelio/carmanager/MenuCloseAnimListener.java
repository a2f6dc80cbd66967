/*
 * Finishes closing the search menu after its fade-out: an activity implementing
 * MenuDismissCallback is told first, then the dialog is dismissed.
 */
package com.welnelio.carmanager;

import com.nineoldandroids.animation.Animator;

class MenuCloseAnimListener implements Animator.AnimatorListener {
	final MenuCloseClickListener closeListener;

	MenuCloseAnimListener(MenuCloseClickListener closeListener) {
		this.closeListener = closeListener;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (closeListener.dialog.getActivity() instanceof MenuDismissCallback) {
			((MenuDismissCallback) closeListener.dialog.getActivity())
					.onMenuDismissed();
		}

		// Dismissal waits until the animation ends so the fade-out stays visible before the window
		// goes.
		closeListener.dialog.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
