package com.welnelio.carmanager.car.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.widget.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the violation look-up for a stored car lists its records in the car's city. */
@RunWith(RobolectricTestRunner.class)
public class ViolationInquireTest {

	@Test
	public void lookUpListsTheCarsRecordsInItsCity() {
		AppHost.start();
		CarInfoItem car = new CarInfoItem();
		car.setCarnosf("沪");
		car.setCarno("A12345");
		car.setCar_frameno("123456");
		car.setCar_engine("E12345");
		car.setCar_city("310000");
		car.setUc_isdefault(1);
		long rowId = new CarInfoDao().insert(RuntimeEnvironment.getApplication(), car);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViolationInquireActivity.class)
				.putExtra("car_rowid", rowId);
		final ViolationInquireActivity activity = Robolectric
				.buildActivity(ViolationInquireActivity.class, intent).setup().get();
		final TextView count = (TextView) activity.findViewById(R.id.txt_violations_count);

		// The seed holds three records of this plate in 310000 (and one in 110000).
		assertTrue(AppHost.idleUntil(() -> "3条违章".equals(count.getText().toString())));
		assertEquals("上海市", ((TextView) activity.findViewById(R.id.violations_city_name)).getText().toString());
		ListAdapter adapter = ((XListView) activity.findViewById(R.id.refreshable_list)).getAdapter();
		int rows = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof com.welnelio.carmanager.http.model.ViolationItem) {
				rows++;
			}
		}
		assertEquals(3, rows);
	}
}
