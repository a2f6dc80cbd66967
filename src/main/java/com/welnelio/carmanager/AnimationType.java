/*
 * Defines each named view animation as an enum constant that returns property animators (alpha,
 * translationY or rotation) for a given view, which AnimationHelper then plays together. Some
 * distances come from the view's laid-out height or position. A view that has not been measured
 * has height 0, so those moves shrink to nothing.
 */
package com.welnelio.carmanager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view animations AnimationHelper plays; each gives the property animators for a target.
 */
public enum AnimationType {
	Bounce {
		@Override
		Animator[] animators(View target) {
			return new Animator[] { ObjectAnimator.ofFloat(target, "translationY", 0, 0, -30, 0, -15, 0, 0) };
		}
	},
	BounceInDown {
		@Override
		Animator[] animators(View target) {
			// The view starts one view-height above its place, overshoots 30 px down, comes back
			// to 10 px up, then rests. Alpha reaches 1 after the first third.
			return new Animator[] { ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1),
					ObjectAnimator.ofFloat(target, "translationY", -target.getHeight(), 30, -10, 0) };
		}
	},
	FadeOutDown {
		@Override
		Animator[] animators(View target) {
			return new Animator[] { ObjectAnimator.ofFloat(target, "alpha", 1, 0),
					ObjectAnimator.ofFloat(target, "translationY", 0, target.getHeight() / 4f) };
		}
	},
	FadeOutUp {
		@Override
		Animator[] animators(View target) {
			return new Animator[] { ObjectAnimator.ofFloat(target, "alpha", 1, 0),
					ObjectAnimator.ofFloat(target, "translationY", 0, -target.getHeight() / 4f) };
		}
	},
	Swing {
		@Override
		Animator[] animators(View target) {
			return new Animator[] { ObjectAnimator.ofFloat(target, "rotation", 0, 10, -10, 6, -6, 3, -3, 0) };
		}
	},
	SlideOutDown {
		@Override
		Animator[] animators(View target) {
			return new Animator[] { ObjectAnimator.ofFloat(target, "alpha", 1, 0),
					ObjectAnimator.ofFloat(target, "translationY", 0, distanceToParentBottom(target)) };
		}
	},
	SlideInUp {
		@Override
		Animator[] animators(View target) {
			return new Animator[] { ObjectAnimator.ofFloat(target, "alpha", 0, 1),
					ObjectAnimator.ofFloat(target, "translationY", distanceToParentBottom(target), 0) };
		}
	};

	abstract Animator[] animators(View target);

	/**
	 * Gives the distance from the view's top to its parent's bottom, so the view slides just out
	 * of the parent; a parent 800 high with the view's top at 600 gives 200. With no parent, the
	 * view's own height is used.
	 */
	private static float distanceToParentBottom(View target) {
		ViewGroup parent = (ViewGroup) target.getParent();
		return parent == null ? target.getHeight() : parent.getHeight() - target.getTop();
	}
}
