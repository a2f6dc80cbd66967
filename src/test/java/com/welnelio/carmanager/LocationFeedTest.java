/*
 * Binds to the location service with a fixed position taken from a system property, and checks
 * where one fix ends up: the app's location info, the shared location object, the saved city and
 * the app's observers. The service runs its real bound lifecycle, as configured in
 * AppHost.start(). A final check advances looper time to confirm that the observers hear no second
 * fix.
 */
package com.welnelio.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.welnelio.carmanager.amap.LocationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/** Job: the bound location service feeds the device's fix to the app and its observers. */
@RunWith(RobolectricTestRunner.class)
public class LocationFeedTest {

	@After
	public void clearLocation() {
		// Cleared after each test, so the fixed position does not carry over to later tests in the
		// same JVM.
		System.clearProperty("carmanager.location");
	}

	@Test
	public void boundServiceFeedsOneFixToAppPrefsAndObservers() {
		// Set before the service is bound, so the first fix uses this position.
		System.setProperty("carmanager.location", "31.2397,121.4998");
		AppHost.start();
		final App app = (App) RuntimeEnvironment.getApplication();
		final List<Object> seen = new ArrayList<Object>();
		app.addLocationObserver(new Observer() {
			@Override
			public void update(Observable o, Object data) {
				seen.add(data);
			}
		});
		final IBinder[] bound = new IBinder[1];
		// BIND_AUTO_CREATE creates the service for this bind. The connection keeps only the
		// binder, for the type check below.
		app.bindService(new Intent(app, LocationService.class), new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				bound[0] = service;
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);

		// Waits for the first fix to reach the app; every check that follows comes from that one
		// fix.
		assertTrue(AppHost.idleUntil(() -> app.getMyLocationInfo() != null));
		assertTrue(bound[0] instanceof LocationBinder);
		assertEquals(31.2397, MyLocationInfo.aMapLocation.getLatitude(), 1e-6);
		assertEquals(121.4998, MyLocationInfo.aMapLocation.getLongitude(), 1e-6);
		assertEquals("上海市", new AppPreferences(app).getLocationCity());
		// Exactly one observer call, carrying the same object the app holds.
		assertEquals(1, seen.size());
		assertSame(app.getMyLocationInfo(), seen.get(0));

		// Updates stop after the first fix with a city.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(1, seen.size());
	}
}
