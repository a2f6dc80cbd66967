/*
 * Checks the application's start-up work in one Robolectric test. It waits for the start-up
 * thread, then confirms that the copied databases exist and can be queried, that the image loader
 * is initialised, and that a receiver for finished downloads is registered.
 */
package com.welnelio.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the app's start copies its databases, sets up the image loader, listens for downloads. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void onCreateCopiesDatabasesAndSetsUp() throws Exception {
		App app = (App) RuntimeEnvironment.getApplication();
		// The copying runs on a thread with this name. Joining it, for up to 10 s, keeps the file
		// checks from racing the copy.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if ("gxwsapplication".equals(t.getName())) {
				t.join(10000);
			}
		}

		assertTrue(app.getDatabasePath("car.db").exists());
		assertTrue(app.getDatabasePath("city.db").exists());
		// Queries the copied city database, so a copy that exists but is empty or unreadable still
		// fails.
		assertEquals("310000", CityDatabase.getCityCode(app, "上海市"));
		assertFalse(new CarDatabaseQuery().getAllBrands(app).isEmpty());

		assertTrue(ImageLoader.getInstance().isInited());
		assertFalse(shadowOf(app).getReceiversForIntent(
				new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
	}
}
