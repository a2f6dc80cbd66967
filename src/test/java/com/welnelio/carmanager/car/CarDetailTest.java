/*
 * Builds CarDetailActivity and writes a logged-in user through the controller's application
 * context before the activity is created. It then creates the activity, fills the plate, engine
 * and frame numbers and taps the right-hand save text. Once the activity finishes, the local DAO
 * must hold exactly one car for the user, with province 沪, car_scflag 1 and a positive uc_id.
 */
package com.welnelio.carmanager.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.CarInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Job: adding a car saves it on the phone and, for a signed-in user, on the server. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {

	@Test
	public void addCarSavesLocallyAndOnServer() {
		AppHost.start();
		// Built without setup so preferences can be written before onCreate runs.
		ActivityController<CarDetailActivity> controller = Robolectric.buildActivity(CarDetailActivity.class);
		AppPreferences prefs = new AppPreferences(controller.get().getApplicationContext());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		final CarDetailActivity activity = controller.setup().get();

		((EditText) activity.findViewById(R.id.car_pai_num)).setText("B67890");
		((EditText) activity.findViewById(R.id.engine_num)).setText("E67890");
		((EditText) activity.findViewById(R.id.car_frame)).setText("F67890");
		activity.findViewById(R.id.right_text).performClick();

		assertTrue(AppHost.idleUntil(() -> activity.isFinishing()));
		List<CarInfoItem> cars = new CarInfoDao().listByUserno(activity, "13800000000");
		// Exactly one car: the user is expected to have none stored before this save.
		assertEquals(1, cars.size());
		CarInfoItem car = cars.get(0);
		// The province part of the plate was not typed, so 沪 comes from the form's own preset.
		assertEquals("沪", car.getCarnosf());
		assertEquals("B67890", car.getCarno());
		assertEquals(1, car.getCar_scflag());
		// Neither field is entered on the form, so the positive uc_id and the car_scflag of 1 are
		// values set during the save.
		assertTrue(car.getUc_id() > 0);
	}
}
