/*
 * Covers the violation look-up screen in two ways. In the first it is reached by clicks from the
 * home screen through the car list; in the second it is opened directly by an intent while the
 * cache holds text that is not JSON. Both tests store the same default car for city 310000 through
 * insertCar, and both wait until the count text reads "3条违章". The first test also checks the city
 * name, counts the ViolationItem rows in the adapter, checks the count stored in preferences for
 * the default car and expects no toast.
 */
package com.welnelio.carmanager.car.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.widget.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: the violation look-up, opened from the car list, lists the car's records in its city and stores their count. */
@RunWith(RobolectricTestRunner.class)
public class ViolationInquireTest {

	@Test
	public void lookUpListsTheCarsRecordsInItsCity() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		insertCar();

		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the home screen's request manager to go idle before the car list entry is
		// clicked.
		AppHost.idle(home.getRequestManager());
		home.findViewById(R.id.img_carport).performClick();
		CarportActivity port = Robolectric.buildActivity(CarportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		final ListView cars = (ListView) port.findViewById(R.id.car_list);
		assertTrue(AppHost.idleUntil(() -> cars.getAdapter().getCount() > 1)); // the car and the footer
		// A ListView creates its child views only in layout, so without this fixed 480x800 measure
		// and layout pass getChildAt(0) would return null.
		cars.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		cars.layout(0, 0, 480, 800);
		// Clicking the violation area of the first car row is what starts the look-up activity
		// that is built next.
		cars.getChildAt(0).findViewById(R.id.breakLaw_layout).performClick();

		final ViolationInquireActivity activity = Robolectric
				.buildActivity(ViolationInquireActivity.class, shadowOf(port).getNextStartedActivity()).setup().get();
		final TextView count = (TextView) activity.findViewById(R.id.txt_violations_count);

		// The seed holds three records of this plate in 310000 (and one in 110000).
		assertTrue(AppHost.idleUntil(() -> "3条违章".equals(count.getText().toString())));
		// After the count appears, the remaining requests are drained so that the city name and
		// the list have settled before they are read.
		AppHost.idle(activity.getRequestManager());
		assertEquals("上海市", ((TextView) activity.findViewById(R.id.violations_city_name)).getText().toString());
		ListAdapter adapter = ((XListView) activity.findViewById(R.id.refreshable_list)).getAdapter();
		// Only ViolationItem entries are counted; an adapter item of any other type is skipped.
		int rows = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof com.welnelio.carmanager.http.model.ViolationItem) {
				rows++;
			}
		}
		// Three rows means the 110000 record of the same plate has been left out by its city.
		assertEquals(3, rows);
		// The stored count is keyed by the uc_id of the default car, read back from the database.
		assertEquals(3, prefs.getCityCount(new CarInfoDao().findDefault(activity).getUc_id()));
		// A toast shown at any point in the flow makes this count nonzero and fails the test.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void cachedTextThatIsNotJsonIsSkippedAndTheServerRecordsShow() {
		AppHost.start();
		// Unlike the first test, the user is not marked logged on here.
		new AppPreferences(RuntimeEnvironment.getApplication()).setUserNo("13800000000");
		long rowId = insertCar();
		// The key is built from the car's city 310000 and plate A12345. The value "<html>" cannot
		// be parsed as JSON, yet the wait below still expects the server's three records.
		CacheHelper2.getInstance(RuntimeEnvironment.getApplication()).put("310000ViolationA12345", "<html>");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViolationInquireActivity.class);
		intent.putExtra("car_rowid", rowId);
		// The plate and the province go in as extras next to the row id.
		intent.putExtra("carNo", "A12345");
		intent.putExtra("carnosf", "沪");

		ViolationInquireActivity activity = Robolectric.buildActivity(ViolationInquireActivity.class, intent).setup().get();
		final TextView count = (TextView) activity.findViewById(R.id.txt_violations_count);
		assertTrue(AppHost.idleUntil(() -> "3条违章".equals(count.getText().toString())));
	}

	/**
	 * Stores a default car 沪A12345 in city 310000 for user 13800000000 and returns the row id that
	 * CarInfoDao.insert gives back.
	 */
	private static long insertCar() {
		CarInfoItem car = new CarInfoItem();
		car.setUserno("13800000000");
		car.setCarnosf("沪");
		car.setCarno("A12345");
		car.setCar_frameno("123456");
		car.setCar_engine("E12345");
		car.setCar_city("310000");
		car.setUc_isdefault(1);
		return new CarInfoDao().insert(RuntimeEnvironment.getApplication(), car);
	}
}
