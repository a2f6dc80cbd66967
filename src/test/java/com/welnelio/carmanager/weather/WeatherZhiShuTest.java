/*
 * Checks the weather detail screen two ways. Reached from the home screen's zhishu_layout panel,
 * it must show three pages, a title starting with 上海市 and the weather_bg_qing background, and it
 * must finish on left_icon. Opened directly after the preferences pick 北京市 over the located 上海市,
 * its title and background must follow the picked city.
 */
package com.welnelio.carmanager.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the home's driving-index panel opens the weather detail with three days of indices. */
@RunWith(RobolectricTestRunner.class)
public class WeatherZhiShuTest {

	@Test
	public void homeIndexPanelOpensThreeDayDetail() {
		AppHost.start();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets the home screen's requests complete before the panel is clicked.
		AppHost.idle(home.getRequestManager());
		home.findViewById(R.id.zhishu_layout).performClick();
		// Robolectric records the started intent instead of launching it, so the detail activity
		// is built by hand from that same intent, extras included.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(WeatherZhiShuActivity.class.getName(), next.getComponent().getClassName());

		WeatherZhiShuActivity detail = Robolectric.buildActivity(WeatherZhiShuActivity.class, next).setup().get();
		AppHost.idle(detail.getRequestManager());
		ViewPager pager = (ViewPager) detail.findViewById(R.id.zhishu_pager);
		assertNotNull(pager.getAdapter());
		assertEquals(3, pager.getAdapter().getCount());
		assertTrue(((TextView) detail.findViewById(R.id.title)).getText().toString().startsWith("上海市"));
		assertEquals(R.drawable.weather_bg_qing,
				shadowOf(detail.findViewById(R.id.weather_bg).getBackground()).getCreatedFromResId());
		detail.findViewById(R.id.left_icon).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void manuallySelectedCityGetsItsOwnWeather() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setLocationCity("上海市");
		prefs.setSelectedCity("北京市");
		// Unlike the first test, this activity gets no intent.
		WeatherZhiShuActivity detail = Robolectric.buildActivity(WeatherZhiShuActivity.class).setup().get();
		AppHost.idle(detail.getRequestManager());
		assertTrue(((TextView) detail.findViewById(R.id.title)).getText().toString().startsWith("北京市"));
		// This is weather_bg_yin rather than the first test's weather_bg_qing, so a different
		// forecast was loaded for the picked city.
		assertEquals(R.drawable.weather_bg_yin,
				shadowOf(detail.findViewById(R.id.weather_bg).getBackground()).getCreatedFromResId());
	}
}
