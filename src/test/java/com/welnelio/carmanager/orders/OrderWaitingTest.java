package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 9: the waiting screen polls the order's state until the merchant asks for payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderWaitingTest {

	private static final String USER = "13800000000";

	@Test
	public void pollingMovesOnToUnpaidWhenTheMerchantAsksForPayment() throws Exception {
		String base = AppHost.start().baseUrl();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);
		String reply = post(base + "serData/submitSerOrder", "userno=" + USER + "&b_id=1001&detail="
				+ URLEncoder.encode("[{\"r_id\":1}]", "UTF-8") + "&order_user=u&order_tel=" + USER);
		Matcher m = Pattern.compile("\"info\":\"(\\w+)\"").matcher(reply);
		assertTrue(reply, m.find());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaiting.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", m.group(1));
		final OrderWaiting waiting = Robolectric.buildActivity(OrderWaiting.class, intent).setup().get();

		// The first load finds the order accepted (state 1); the merchant side moves it on at the
		// next poll, which leaves for the unpaid screen.
		assertTrue(AppHost.idleUntil(() -> waiting.isFinishing()));
		Intent next = shadowOf(waiting).getNextStartedActivity();
		assertEquals(UnPaid.class.getName(), next.getComponent().getClassName());
		assertEquals(m.group(1), next.getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID"));
	}

	private static String post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
