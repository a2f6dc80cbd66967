/*
 * Shows the first-launch guide as a ViewPager of three inflated pages, starting at the first. Page
 * changes go to a listener that receives this activity, and the page list is exposed to other
 * classes through a static getter. Back hides the popup layout when it is set and visible,
 * otherwise it finishes the activity.
 */
package com.welnelio.carmanager.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnelio.carmanager.LaunchPageChangeListener;
import com.welnelio.carmanager.LaunchPagerAdapter;
import com.welnelio.carmanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动引导界面
 * 
 */
@SuppressLint("ResourceAsColor")
public class FirstLaunchActivity extends Activity {

	private List<View> pageViews;
	private ViewPager launchPager;
    private RelativeLayout popupLayout;

	public static List getPageViews(FirstLaunchActivity firstLaunchActivity) {
		return firstLaunchActivity.pageViews;
	}

	/**
	 * 初始化ViewPager
	 */
	private void initLaunchPager() {
		launchPager = (ViewPager) findViewById(R.id.launchpager);
		// 初始化装载launchpager中所有子项的集合
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with a null parent, so each page's root layout attributes are not resolved
		// against a container at inflation time.
		pageViews.add(inflater.inflate(R.layout.layout_launch_first, null));
		pageViews.add(inflater.inflate(R.layout.layout_launch_second, null));
		pageViews.add(inflater.inflate(R.layout.layout_launch_last, null));

		// The adapter gets the same list instance that the static getter returns, in the order
		// added: first, second, last.
		launchPager.setAdapter(new LaunchPagerAdapter(FirstLaunchActivity.this,
				pageViews));
		launchPager.setCurrentItem(0);
		launchPager
				.setOnPageChangeListener(new LaunchPageChangeListener(FirstLaunchActivity.this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_launch);

		initLaunchPager();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popupLayout != null && popupLayout.getVisibility() == View.VISIBLE) {
				popupLayout.setVisibility(View.GONE);
			} else {
				finish();
			}

		}

		// Returns false for every key, including back, so the event is reported as not handled.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
