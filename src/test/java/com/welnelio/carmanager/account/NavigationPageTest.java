/*
 * Each test starts the host fresh and builds NavigationPage under a different stored state. On a
 * first run it goes straight to the guide. On a later run with city code 110000 there is no ad and
 * it goes home. On a later run with the default city it starts both home and the ad screen. The ad
 * test then builds both activities from the recorded intents and advances the main looper clock to
 * check the countdown label and that only the ad screen closes.
 */
package com.welnelio.carmanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welnelio.carmanager.AdvertisementActivity;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.AdvertismentPageinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job: the launcher opens the guide on the first start, else asks for the city's splash ad, shows it counting down, and goes home. */
@RunWith(RobolectricTestRunner.class)
public class NavigationPageTest {

	@Test
	public void firstStartOpensGuide() {
		AppHost.start();
		NavigationPage page = Robolectric.buildActivity(NavigationPage.class).setup().get();

		// The guide start is recorded during setup itself, before any idling, and the launcher
		// finishes at once.
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(FirstLaunchActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void laterStartGoesHomeWhenNoAd() {
		AppHost.start();
		// Clearing the first-run flag makes the launcher skip the guide and ask the server for an
		// ad instead.
		new AppPreferences(RuntimeEnvironment.getApplication()).setFirstRun(false);
		new AppPreferences(RuntimeEnvironment.getApplication()).setStrCode("110000"); // the seed has no ad for 北京
		ActivityController<NavigationPage> controller = Robolectric.buildActivity(NavigationPage.class);
		final NavigationPage page = controller.setup().get();

		assertTrue(AppHost.idleUntil(() -> page.isFinishing()));
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Only home was started; a second pop that finds nothing shows no ad screen was queued.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void laterStartShowsTheCitysAdCountsDownThenHome() {
		AppHost.start();
		Application app = RuntimeEnvironment.getApplication();
		new AppPreferences(app).setFirstRun(false);
		// Built from the package's real launcher intent, as the system would start it.
		final NavigationPage page = Robolectric.buildActivity(NavigationPage.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

		assertTrue(AppHost.idleUntil(() -> page.isFinishing()));
		Intent ad = shadowOf(app).getNextStartedActivity(); // started last: on top of home
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(AdvertisementActivity.class.getName(), ad.getComponent().getClassName());
		// Home is built first so it sits below the ad, letting the test check later that it
		// outlives the ad.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		AdvertisementActivity shown = Robolectric.buildActivity(AdvertisementActivity.class, ad).setup().get();
		assertEquals("新用户洗车立减10元", ((AdvertismentPageinfo) ad.getSerializableExtra(
				"com.welnelio.carmanager.EXTRA.ADVERTISMENT_INFO")).getAdtitle());
		// Advancing the main looper's clock by 1.5 s runs the countdown's timed callbacks; the
		// label then reads 3s with the skip text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("3s 跳过", ((TextView) shown.findViewById(R.id.countdown)).getText().toString());

		// Three more seconds take the countdown past its end: the ad finishes itself while home
		// stays open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(shown.isFinishing());
		assertFalse(main.isFinishing());
	}
}
