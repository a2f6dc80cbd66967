/*
 * When an animation ends, shows the activity's order item view and hides its hand view. The start
 * and repeat callbacks are left empty.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 *
 * 两个控件切换时的动画监听
 */
public class ViewSwitchAnimationListener implements Animation.AnimationListener {

	final BusinDetailActivity activity;

	public ViewSwitchAnimationListener(BusinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束后，显示一个控件并隐藏另一个
		BusinDetailActivity.getOrderItemView(activity).setVisibility(View.VISIBLE);
		// INVISIBLE, unlike GONE, keeps the hand view's space in the layout, so the surrounding
		// views do not shift.
		BusinDetailActivity.getItemHandView(activity).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
