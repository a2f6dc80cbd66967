/*
 * Reacts to page selection in the service pager. It slides the tab underline to the chosen page,
 * records that page's fragment as the activity's current one, shows the indicator image only on
 * pages 0 and 3, and starts the fragment's first refresh.
 */
package com.welnelio.carmanager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.welnelio.carmanager.orders.OrderListActivity;

public class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
	final OrderListActivity activity;
	private int lastOffset;
	private final ImageView indicator;

	public IndicatorPageChangeListener(OrderListActivity activity, ImageView indicator) {
		this.activity = activity;
		this.indicator = indicator;
		lastOffset = 0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		// Resetting the shared count to an even value makes the next refreshAdapter keep the
		// standard adapter.
		OrderListActivity.count = 2;
		// The underline moves by whole tab widths, e.g. a tab width of 180 and page 2 give an
		// offset of 360.
		final int offset = OrderListActivity.getTabWidth(activity) * pos;

		// The animation starts from the stored previous offset, so each selection continues from
		// where the last one ended; fill-after keeps the line in its final place.
		final TranslateAnimation animation = new TranslateAnimation(lastOffset, offset, 0, 0);
		lastOffset = offset;
		animation.setFillAfter(true);
		animation.setDuration(300);
		OrderListActivity.getServiceLine(activity).startAnimation(animation);

		// 保存当前的Fragment
		OrderListActivity.setCurrentFragment(activity,
				(OrderListFragment) OrderListActivity.getServiceAdapter(activity).instantiateItem(OrderListActivity.getServicePager(activity), pos));
		
		if (pos == 3 || pos == 0) {
			indicator.setVisibility(View.VISIBLE);
		} else {
			indicator.setVisibility(View.INVISIBLE);
		}
		OrderListActivity.getCurrentFragment(activity).startRefreshOnce();
		LogUtil.d("ROBIN", "RBN position: %d", pos);
	}
}
