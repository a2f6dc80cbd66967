package com.welnelio.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welnelio.carmanager.http.model.WeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program starts from its launcher, through the guide, to the home screen with the city and its weather. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherReachesHomeWithCityAndWeather() throws Exception {
		AppHost.start();
		App app = (App) RuntimeEnvironment.getApplication();

		MainActivity home = AppHost.home();

		assertFalse(new AppPreferences(app).isFirstRun());
		assertEquals("上海市", home.cityButton.getText().toString());
		// The stand-in's weather for the city: today sunny (code 00), driving index 5.
		WeatherInfo weather = (WeatherInfo) CacheHelper.readObject(app, "weatherData");
		assertEquals("晴", weather.getWeatherData().get(0).getWeather());
		// The weather date must have been set once the weather was fetched.
		assertTrue(new AppPreferences(app).getWeatherDate() > 0);
		// The icon is matched by the drawable resource it was created from, the one for code 00.
		assertEquals(R.drawable.weather_00, shadowOf(home.weatherImage.getBackground()).getCreatedFromResId());
	}
}
