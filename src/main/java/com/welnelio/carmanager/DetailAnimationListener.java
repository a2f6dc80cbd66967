/*
 * Animation callback on the business detail page. When the collapse animation ends, it hides the
 * order item view and shows the hint view; start and repeat do nothing.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;

import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 * 预约栏收起动画结束后：隐藏预约栏，显示服务提示栏(ViewSwitchAnimationListener 的反向)。
 */
public class DetailAnimationListener implements Animation.AnimationListener {
	final BusinDetailActivity activity;

	public DetailAnimationListener(BusinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Done at the end rather than the start, so the order view stays visible while it animates
		// out.
		BusinDetailActivity.getOrderItemView(activity).setVisibility(View.GONE);
		BusinDetailActivity.getItemHandView(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
