/*
 * Pages a fixed list of views that are inflated in advance for WeatherZhiShuActivity. When a page
 * is instantiated it is added to the container and the activity fills it by position; when a page
 * is destroyed, its list header is removed and the view is detached. The page view itself serves
 * as the key object. setPrimaryItem reports the current position back to the activity.
 */
package com.welnelio.carmanager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welnelio.carmanager.weather.WeatherZhiShuActivity;

import java.util.List;

public class ZhiShuPagerAdapter extends PagerAdapter {
	final WeatherZhiShuActivity activity;
	private List<View> pageViews;

	public ZhiShuPagerAdapter(WeatherZhiShuActivity activity,
			List<View> views) {
		this.activity = activity;
		pageViews = views;
	}

	public void destroyItem(ViewGroup container, int position,
			Object object) {
		// The same view objects are reused on each instantiate and destroy; they are never
		// inflated again.
		View pageView = (View)pageViews.get(position);
		((ListView)pageView.findViewById(R.id.zhishu_list))
				.removeHeaderView(pageView
						.findViewById(R.id.layout_weather_list_header));
		container.removeView((View) object);
	}

	public int getCount() {
		return pageViews.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View pageView = (View) pageViews.get(position);
		container.addView(pageView);
		WeatherZhiShuActivity.fillIndexFor(activity, position, pageView);
		return pageView;
	}

	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	public void setPrimaryItem(ViewGroup container, int position,
			Object object) {
		WeatherZhiShuActivity.checkPointFor(activity, position);
	}
}
