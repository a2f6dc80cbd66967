package com.welnelio.carmanager.car.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Job 8: the payment records page lists the violations of the user's unpaid violation order. */
@RunWith(RobolectricTestRunner.class)
public class PoundageRecordsTest {

	private static final String USER = "13800000000";

	@Test
	public void recordsPageListsTheOrdersViolations() throws Exception {
		String base = AppHost.start().baseUrl();
		// Fixture: the demo user's order for two of 沪A12345's violations, made on the server.
		post(base + "jsonData/saveIlleOrder", "userno=" + USER + "&tempID=V310001,V310002&carno="
				+ URLEncoder.encode("沪A12345", "UTF-8") + "&car_engine=E12345&car_framecode=123456");
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);

		final PoundageRecordsActivity activity = Robolectric.buildActivity(PoundageRecordsActivity.class)
				.setup().get();
		final RefreshableListView list = (RefreshableListView) activity.findViewById(R.id.refreshable_list);
		assertTrue(AppHost.idleUntil(() -> PoundageRecordsActivity.getRecords(activity).size() == 2
				&& list.getAdapter() != null));

		ListAdapter adapter = list.getAdapter();
		View row = adapter.getView(0, null, RefreshableListView.getInnerListView(list));
		assertEquals("待支付", ((TextView) row.findViewById(R.id.processing_status)).getText().toString());
		String reasons = text(adapter.getView(0, null, null)) + text(adapter.getView(1, null, null));
		assertTrue(reasons.contains("违反禁止停车标志") && reasons.contains("超速行驶"));
	}

	private static String text(View row) {
		return ((TextView) row.findViewById(R.id.payrecord_breaklaw_detail)).getText().toString();
	}

	private static void post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}
}
