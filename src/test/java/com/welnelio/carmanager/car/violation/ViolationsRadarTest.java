/*
 * Checks that the home screen's radar opens the radar screen and that the radar screen loads hot
 * spots from the backend. The start is not immediate, so the test advances the main looper in 200
 * ms steps, invalidating the car image each time, and stops as soon as an activity start is
 * recorded. The radar screen is then built from that intent and polled until its list is
 * non-empty.
 */
package com.welnelio.carmanager.car.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job: the home's radar plays its sweep and opens the radar, which shows the hot spots near the location. */
@RunWith(RobolectricTestRunner.class)
public class ViolationsRadarTest {

	@Test
	public void homeRadarOpensHotSpotsNearLocation() {
		AppHost.start();
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.idle(home.getRequestManager());
		home.findViewById(R.id.rador_layout).performClick();
		final Intent[] next = new Intent[1];
		// Gives up after 40 steps of 200 ms, about 8 seconds of simulated time; if nothing
		// started, next[0] stays null and the assertNotNull below fails.
		for (int i = 0; i < 40 && next[0] == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			home.findViewById(R.id.car_img).invalidate();
			next[0] = shadowOf(home).getNextStartedActivity();
		}
		assertNotNull(next[0]);
		assertEquals(ViolationsRadarActivity.class.getName(), next[0].getComponent().getClassName());

		final ViolationsRadarActivity radar = Robolectric.buildActivity(ViolationsRadarActivity.class, next[0]).setup().get();
		// getRadars is checked for null before isEmpty because it can be unset until the reply
		// arrives.
		assertTrue(AppHost.idleUntil(() -> ViolationsRadarActivity.getRadars(radar) != null
				&& !ViolationsRadarActivity.getRadars(radar).isEmpty()));
		// The first hot spot's address must match the backend's seed.
		assertEquals("人民大道人民广场", ViolationsRadarActivity.getRadars(radar).get(0).getR_address());
	}
}
