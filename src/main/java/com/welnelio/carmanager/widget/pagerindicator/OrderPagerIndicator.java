/*
 * Keeps a row of child tabs and a ViewPager in step in both directions. setViewPager makes this
 * view the pager's page-change listener and gives each child a click handler that moves the pager
 * to that child's index. Page selections from the pager come back through onPageSelected and mark
 * the matching child selected. Scroll and selection callbacks are passed on to the one listener
 * given to setOnPageChangeListener, because this view now holds the pager's own listener slot.
 */
package com.welnelio.carmanager.widget.pagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welnelio.carmanager.PagerIndicator;

/**
 * A row of tabs for a ViewPager. The tabs are this layout's children as written in the XML: child
 * i stands for page i. Tapping a tab shows its page; the tab of the shown page is selected.
 */
public class OrderPagerIndicator extends LinearLayout implements PagerIndicator {

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;

	public OrderPagerIndicator(Context context) {
		super(context);
	}

	public OrderPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;
		// This replaces any page-change listener the pager already had, so other code must
		// register through this class's setOnPageChangeListener instead.
		pager.setOnPageChangeListener(this);
		for (int i = 0; i < getChildCount(); i++) {
			// Each click handler captures its own final copy of the index.
			final int page = i;
			getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(page);
				}
			});
		}
		// Marks the tab of the page already shown, so a tab is selected before any page change
		// happens.
		selectTab(pager.getCurrentItem());
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager != null) {
			viewPager.setCurrentItem(item);
		}
		selectTab(item);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Only one forwarded listener is kept, and a later call replaces the earlier one.
		this.pageChangeListener = listener;
	}

	/**
	 * One child is selected when item is within the child range. An index outside that range
	 * clears every tab.
	 */
	private void selectTab(int item) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == item);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}
}
