/*
 * Drives home and the city chooser end to end. It waits for home's first weather request and
 * checks the cached result, then starts the chooser with the intent the city button launched. A
 * search picks the first match, and the chooser's result intent is handed back to home. The test
 * then waits for home's cached weather to change and checks the button's label.
 */
package com.welnelio.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.welnelio.carmanager.car.ChooseCityActivity;
import com.welnelio.carmanager.http.model.WeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: choosing another city on home shows that city's weather. */
@RunWith(RobolectricTestRunner.class)
public class HomeCityWeatherTest {

	@Test
	public void chosenCitysWeatherIsShown() {
		AppHost.start();
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for home's requests to finish, so the weather cache is written before it is read.
		AppHost.idle(home.getRequestManager());
		assertEquals("晴", ((WeatherInfo) CacheHelper.readObject(home, "weatherData")).getWeatherData().get(0).getWeather());

		home.cityButton.performClick();
		Intent choose = shadowOf(home).getNextStartedActivity();
		final ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, choose).setup().get();
		assertTrue(AppHost.idleUntil(() -> !cities.cityItems.isEmpty()));
		ChooseCityActivity.getSearchBox(cities).setText("北京");
		ListView found = (ListView) cities.findViewById(R.id.search_list);
		// Clicks the first search result; the chooser must then finish with a result set.
		found.performItemClick(null, 0, 0);
		assertTrue(cities.isFinishing());
		// Robolectric does not pass results between activities by itself, so the chooser's result
		// is delivered to home here.
		shadowOf(home).receiveResult(choose, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

		assertTrue(AppHost.idleUntil(() -> "阴".equals(((WeatherInfo) CacheHelper.readObject(home, "weatherData"))
				.getWeatherData().get(0).getWeather())));
		assertEquals("北京市", home.cityButton.getText().toString());
	}
}
