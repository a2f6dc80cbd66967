/*
 * Exercises the records entry of the violation look-up end to end, with Robolectric and the
 * backend that AppHost.start() brings up. The order is made on the server by a raw form post. The
 * same user is then marked logged on in AppPreferences, and a default car is stored in the local
 * database so the look-up screen can open from a row id. Its records entry starts the records
 * screen, which is polled until both ordered violations have loaded, and then the rendered rows
 * are checked.
 */
package com.welnelio.carmanager.car.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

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

import java.net.URLEncoder;

/** Job: the inquiry screen's records entry lists the violations of the user's unpaid violation order. */
@RunWith(RobolectricTestRunner.class)
public class PoundageRecordsTest {

	/**
	 * The order on the server and the preferences both use this user number, so the records screen
	 * can find the order only because they match.
	 */
	private static final String USER = "13800000000";

	@Test
	public void recordsPageListsTheOrdersViolations() throws Exception {
		AppHost.start();
		// Fixture: the demo user's order for two of 沪A12345's violations, made on the server.
		AppHost.post("jsonData/saveIlleOrder", "userno=" + USER + "&tempID=V310001,V310002&carno="
				+ URLEncoder.encode("沪A12345", "UTF-8") + "&car_engine=E12345&car_framecode=123456");
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);
		CarInfoItem car = new CarInfoItem();
		car.setCarnosf("沪");
		car.setCarno("A12345");
		car.setCar_frameno("123456");
		car.setCar_engine("E12345");
		car.setCar_city("310000");
		car.setUc_isdefault(1);
		// The row id that CarInfoDao.insert returns is passed as "car_rowid", so the look-up
		// screen opens on this car without going through the car list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViolationInquireActivity.class)
				.putExtra("car_rowid", new CarInfoDao().insert(RuntimeEnvironment.getApplication(), car));
		ViolationInquireActivity inquiry = Robolectric.buildActivity(ViolationInquireActivity.class, intent).setup().get();
		// Under Robolectric the click only records the started intent; the next statement builds
		// the records activity from that intent by hand.
		inquiry.findViewById(R.id.poundage_records).performClick();

		final PoundageRecordsActivity activity = Robolectric.buildActivity(PoundageRecordsActivity.class,
				shadowOf(inquiry).getNextStartedActivity()).setup().get();
		final RefreshableListView list = (RefreshableListView) activity.findViewById(R.id.refreshable_list);
		// The wait needs two things: the two ordered records (V310001, V310002) have loaded, and
		// the adapter is attached, so the adapter is never read before it is set.
		assertTrue(AppHost.idleUntil(() -> PoundageRecordsActivity.getRecords(activity).size() == 2
				&& list.getAdapter() != null));

		ListAdapter adapter = list.getAdapter();
		// Row 0 is inflated with the inner ListView as its parent, and its status must read "待支付"
		// because the order was never paid.
		View row = adapter.getView(0, null, RefreshableListView.getInnerListView(list));
		assertEquals("待支付", ((TextView) row.findViewById(R.id.processing_status)).getText().toString());
		// Both reasons are joined and checked with contains, so the test does not depend on which
		// violation comes first.
		String reasons = text(adapter.getView(0, null, null)) + text(adapter.getView(1, null, null));
		assertTrue(reasons.contains("违反禁止停车标志") && reasons.contains("超速行驶"));
	}

	/**
	 * Reads the violation reason text from a row built by the records adapter.
	 */
	private static String text(View row) {
		return ((TextView) row.findViewById(R.id.payrecord_breaklaw_detail)).getText().toString();
	}
}
