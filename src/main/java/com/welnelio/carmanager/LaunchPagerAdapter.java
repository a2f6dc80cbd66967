/*
 * Serves a list of ready-made views to a ViewPager, one page per list element. Each page is added
 * to the container when it is created and removed when it is destroyed. The view itself is used as
 * the page's key object.
 */
package com.welnelio.carmanager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welnelio.carmanager.account.FirstLaunchActivity;

import java.util.List;

public class LaunchPagerAdapter extends PagerAdapter {

	final FirstLaunchActivity activity;

	/**
	 * The caller's list is stored as is, not copied; getCount reads its size on every call.
	 */
	public List<View> views;

	public LaunchPagerAdapter(FirstLaunchActivity activity, List<View> views) {
		this.activity = activity;
		this.views = views;
	}

	// 销毁position位置的界面
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	// 初始化position位置的界面
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// The view is returned as the key, and isViewFromObject matches it by reference identity.
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}
}
