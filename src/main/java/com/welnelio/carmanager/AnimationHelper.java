/*
 * Builds and plays a property animation on one view through a fluent builder. with picks the
 * AnimationType, and duration, delay and withListener set options. playOn resets the view and runs
 * all of the type's animators together in one platform AnimatorSet. It forwards the set's events
 * to a NineOldAndroids listener. The two Animator types are unrelated, so the listener receives a
 * ListenerAnimator that wraps the set, not the set itself.
 */
package com.welnelio.carmanager;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

/**
 * Plays an AnimationType on a view: AnimationHelper.with(type).duration(ms).delay(ms)
 * .withListener(listener).playOn(view). The view is reset (alpha, scale, translation, rotation)
 * before each animation. Default duration 1000 ms.
 */
public final class AnimationHelper {

	private final AnimationType type;
	private long duration = 1000;
	private long delay;
	private Animator.AnimatorListener listener;

	private AnimationHelper(AnimationType type) {
		this.type = type;
	}

	public static AnimationHelper with(AnimationType type) {
		return new AnimationHelper(type);
	}

	public AnimationHelper duration(long duration) {
		this.duration = duration;
		return this;
	}

	public AnimationHelper delay(long delay) {
		this.delay = delay;
		return this;
	}

	public AnimationHelper withListener(Animator.AnimatorListener listener) {
		this.listener = listener;
		return this;
	}

	public void playOn(View target) {
		// Resets first so values left by an earlier animation (say alpha 0 after FadeOutUp) do not
		// carry into this one.
		reset(target);
		final AnimatorSet set = new AnimatorSet();
		// All animators of the type run in parallel, and the set's duration below replaces each
		// animator's own duration.
		set.playTogether(type.animators(target));
		set.setDuration(duration);
		set.setStartDelay(delay);
		if (listener != null) {
			// Copied to a final local so that a later withListener call on this builder cannot
			// change the listener of a set that has already started.
			final Animator.AnimatorListener callback = listener;
			// One wrapper serves every callback, so the listener sees the same Animator object at
			// start, end, cancel and repeat.
			final Animator view = new ListenerAnimator(set);
			set.addListener(new android.animation.Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(android.animation.Animator animation) {
					callback.onAnimationStart(view);
				}

				@Override
				public void onAnimationEnd(android.animation.Animator animation) {
					callback.onAnimationEnd(view);
				}

				@Override
				public void onAnimationCancel(android.animation.Animator animation) {
					callback.onAnimationCancel(view);
				}

				@Override
				public void onAnimationRepeat(android.animation.Animator animation) {
					callback.onAnimationRepeat(view);
				}
			});
		}
		set.start();
	}

	private static void reset(View target) {
		target.setAlpha(1);
		target.setScaleX(1);
		target.setScaleY(1);
		target.setTranslationX(0);
		target.setTranslationY(0);
		target.setRotation(0);
		target.setRotationX(0);
		target.setRotationY(0);
	}

	/** The running animation as the listener's (NineOldAndroids) Animator type. */
	private static final class ListenerAnimator extends Animator {
		private final android.animation.Animator animator;

		ListenerAnimator(android.animation.Animator animator) {
			this.animator = animator;
		}

		@Override
		public long getStartDelay() {
			return animator.getStartDelay();
		}

		@Override
		public void setStartDelay(long startDelay) {
			animator.setStartDelay(startDelay);
		}

		@Override
		public Animator setDuration(long duration) {
			animator.setDuration(duration);
			return this;
		}

		@Override
		public long getDuration() {
			return animator.getDuration();
		}

		@Override
		public void setInterpolator(Interpolator interpolator) {
			animator.setInterpolator(interpolator);
		}

		@Override
		public boolean isRunning() {
			return animator.isRunning();
		}
	}
}
