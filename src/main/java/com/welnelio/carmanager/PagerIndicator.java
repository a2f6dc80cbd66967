package com.welnelio.carmanager;

import android.support.v4.view.ViewPager;

/**
 * Tabs that follow a ViewPager: a tab tap turns the pager, a page turn selects the tab.
 */
public interface PagerIndicator extends ViewPager.OnPageChangeListener {
	void setViewPager(ViewPager pager);

	void setCurrentItem(int item);

	/**
	 * The indicator is itself the page listener, so other listeners are given here.
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
