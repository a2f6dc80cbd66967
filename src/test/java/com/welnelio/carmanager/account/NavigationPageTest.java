package com.welnelio.carmanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 2: the launcher opens the guide on the first start, else asks for a splash ad and goes home. */
@RunWith(RobolectricTestRunner.class)
public class NavigationPageTest {

	@Test
	public void firstStartOpensGuide() {
		AppHost.start();
		NavigationPage page = Robolectric.buildActivity(NavigationPage.class).setup().get();

		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(FirstLaunchActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void laterStartGoesHomeWhenNoAd() {
		AppHost.start();
		new AppPreferences(RuntimeEnvironment.getApplication()).setFirstRun(false);
		ActivityController<NavigationPage> controller = Robolectric.buildActivity(NavigationPage.class);
		final NavigationPage page = controller.setup().get();

		assertTrue(AppHost.idleUntil(() -> page.isFinishing()));
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
