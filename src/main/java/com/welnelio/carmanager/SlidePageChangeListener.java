/*
 * Product-pager counterpart of the service page listener. On selection it slides the product
 * underline by whole tab widths from the last offset and starts the selected fragment's first
 * refresh.
 */
package com.welnelio.carmanager;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

import com.welnelio.carmanager.orders.OrderListActivity;

public class SlidePageChangeListener implements ViewPager.OnPageChangeListener {

	final OrderListActivity activity;
	private int lastOffset;

	public SlidePageChangeListener(OrderListActivity activity) {
		this.activity = activity;
		lastOffset = 0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// 这里根据ViewPager的page的position设置 底部小方块  的 位移
		final int offset = OrderListActivity.getTabWidth(activity) * position;
		final TranslateAnimation animation = new TranslateAnimation(lastOffset, offset, 0, 0);
		lastOffset = offset;
		animation.setFillAfter(true);
		animation.setDuration(300);
		OrderListActivity.getProductLine(activity).startAnimation(animation); // 设置移动动画
		
		// instantiateItem returns the fragment the pager already holds for this position, or
		// creates one through getItem; startRefreshOnce then acts only the first time.
		OrderListFragment fragment = (OrderListFragment) OrderListActivity.getProductAdapter(activity).instantiateItem(OrderListActivity.getProductPager(activity), position);
		fragment.startRefreshOnce();
		
		LogUtil.d("ROBIN", "RBN position: %d", position);
	}
}
