/*
 * Listener for an animation on the FrameFragmentView's series list view. At start the list is made
 * visible and reset. At end the animation is cleared, the list is laid out from 43% of the layout
 * width to the right edge, and setData loads "model" data for both ids and names.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.view.FrameFragmentView;

public class ModelAnimationListener implements Animation.AnimationListener {

	final FrameFragmentView view;

	private final int firstId;
	private final int secondId;
	private final String firstName;
	private final String secondName;

	public ModelAnimationListener(FrameFragmentView view, int firstId,
			int secondId, String firstName, String secondName) {
		this.view = view;
		this.firstId = firstId;
		this.secondId = secondId;
		this.firstName = firstName;
		this.secondName = secondName;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// With a layout width of 1000, the list's left edge lands at 430.
		FrameFragmentView.getSeriesListView(view).clearAnimation();
		//  动画结束后改变view的布局
		FrameFragmentView.getSeriesListView(view).layout(
				(int) (FrameFragmentView.getLayoutWidth(view) * 0.43), 00,
				FrameFragmentView.getLayoutWidth(view),
				FrameFragmentView.getLayoutHeight(view));
		FrameFragmentView.getSeriesListView(view).setData(firstId, secondId,
				firstName, secondName, "model");// 初始化（车型数据）
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		FrameFragmentView.getSeriesListView(view).setVisibility(View.VISIBLE);
		FrameFragmentView.getSeriesListView(view).resetList();
	}

}
