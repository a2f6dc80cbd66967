/*
 * Listener for an animation on the FrameFragmentView's brand list view. At start the list is made
 * visible and reset. At end the animation is cleared, the list is laid out from 22% of the layout
 * width to the right edge, and setData loads "series" data.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.view.FrameFragmentView;

public class SeriesAnimationListener implements Animation.AnimationListener {

	final FrameFragmentView view;

	private final int seriesId;
	private final String seriesName;

	public SeriesAnimationListener(FrameFragmentView view, int seriesId,
			String seriesName) {
		this.view = view;
		this.seriesId = seriesId;
		this.seriesName = seriesName;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		FrameFragmentView.getBrandListView(view).clearAnimation();
		// 动画结束后改变view的布局
		FrameFragmentView.getBrandListView(view).layout(
				(int) (FrameFragmentView.getLayoutWidth(view) * 0.22), 00,
				FrameFragmentView.getLayoutWidth(view),
				FrameFragmentView.getLayoutHeight(view));
		// With a layout width of 1000 the left edge is 220. Only one id and name are given, so -1
		// and "" fill the second pair.
		FrameFragmentView.getBrandListView(view).setData(seriesId, -1,
				seriesName, "", "series");// 初始化(车系数据)
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		// 初始化界面
		FrameFragmentView.getBrandListView(view).setVisibility(View.VISIBLE);
		FrameFragmentView.getBrandListView(view).resetList();

	}

}
