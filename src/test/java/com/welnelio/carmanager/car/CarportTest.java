/*
 * The first test adds a car through CarDetailActivity and opens CarportActivity. In edit mode it
 * deletes that car through the confirm dialog, then checks the DAO count drops by one and the row
 * is gone. The second test seeds three local cars for a separate user, the first marked default,
 * and deletes the default; the next car must become default in both the adapter and the DAO. row
 * maps a plate to an adapter position, and layout gives the ListView a fixed 480 by 800 size so
 * its row views exist for getChildAt.
 */
package com.welnelio.carmanager.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.CarInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: the user's car list shows the saved car; in edit mode it is deleted on the server and the phone. */
@RunWith(RobolectricTestRunner.class)
public class CarportTest {

	@Test
	public void listShowsCarAndDeleteRemovesIt() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		final CarDetailActivity add = Robolectric.buildActivity(CarDetailActivity.class).setup().get();
		((EditText) add.findViewById(R.id.car_pai_num)).setText("C24680");
		((EditText) add.findViewById(R.id.engine_num)).setText("E24680");
		((EditText) add.findViewById(R.id.car_frame)).setText("F24680");
		add.findViewById(R.id.right_text).performClick();
		assertTrue(AppHost.idleUntil(add::isFinishing));

		final CarportActivity port = Robolectric.buildActivity(CarportActivity.class).setup().get();
		AppHost.idle(port.getRequestManager());
		final ListView list = (ListView) port.findViewById(R.id.car_list);
		assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() > 1)); // the car and the footer
		// Taken from the DAO rather than assumed, so the check after deletion holds whatever other
		// cars this user already has.
		final int cars = new CarInfoDao().listByUserno(port, "13800000000").size();
		// ListView creates row views only during layout, so it must be measured and laid out
		// before any row can be fetched.
		layout(list);
		assertTrue(row(port, "C24680") >= 0);

		port.findViewById(R.id.right_icon).performClick();
		// Laid out again so the rows are rebuilt showing the edit-mode delete icons.
		layout(list);
		// The adapter position is used directly as a child index; this holds while the list is not
		// scrolled and the row lies within the 800-pixel height.
		View delete = list.getChildAt(row(port, "C24680")).findViewById(R.id.delete_icon);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btn_positive).performClick();

		// the last car closes the screen; otherwise its row goes
		assertTrue(AppHost.idleUntil(() -> new CarInfoDao().listByUserno(port, "13800000000").size() == cars - 1));
		layout(list);
		assertEquals(-1, row(port, "C24680"));
		assertEquals(cars == 1, port.isFinishing());
	}

	@Test
	public void deletingTheDefaultLocalCarMakesTheNextOneDefault() {
		AppHost.start();
		// No login flag is set, unlike the first test.
		new AppPreferences(RuntimeEnvironment.getApplication()).setUserNo("13700000000"); // a user with no cars from other tests
		for (String plate : new String[] {"L11111", "L22222", "L33333"}) {
			CarInfoItem car = new CarInfoItem();
			car.setUserno("13700000000");
			car.setCarnosf("沪");
			car.setCarno(plate);
			// Only L11111 is default, so deleting it must pass the default to another car.
			car.setUc_isdefault(plate.equals("L11111") ? 1 : 0);
			new CarInfoDao().insert(RuntimeEnvironment.getApplication(), car);
		}
		final CarportActivity port = Robolectric.buildActivity(CarportActivity.class).setup().get();
		final ListView list = (ListView) port.findViewById(R.id.car_list);
		assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() > 3)); // three cars and the footer
		port.findViewById(R.id.right_icon).performClick();
		layout(list);
		list.getChildAt(row(port, "L11111")).findViewById(R.id.delete_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

		// Checked right after the confirm click, with no idling, so the new default is in place as
		// soon as the click returns.
		assertEquals(1, CarportActivity.getCarAdapter(port).getItemWrapper(row(port, "L22222")).getCarInfo().getUc_isdefault());
		assertEquals(0, CarportActivity.getCarAdapter(port).getItemWrapper(row(port, "L33333")).getCarInfo().getUc_isdefault());
		assertEquals("L22222", new CarInfoDao().findDefault(port).getCarno());
	}

	/**
	 * Linear search over the adapter by plate, returning the position or -1 when absent; the first
	 * test uses -1 to prove deletion.
	 */
	private static int row(CarportActivity port, String plate) {
		for (int i = 0; i < CarportActivity.getCarAdapter(port).getCount(); i++) {
			if (plate.equals(CarportActivity.getCarAdapter(port).getItemWrapper(i).getCarInfo().getCarno())) {
				return i;
			}
		}
		return -1;
	}

	private static void layout(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		// Matches the measure specs; without measure and layout the ListView has no children and
		// getChildAt returns null.
		list.layout(0, 0, 480, 800);
	}
}
