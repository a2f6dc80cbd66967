package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;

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

/** Jobs 10 and 12: an unpaid service order leads to payment; a paid one leads to a review. */
@RunWith(RobolectricTestRunner.class)
public class OrderUnpaidPaidTest {

	private static final String USER = "13800000000";
	private static final String ORDER_ID = "com.welnelio.carmanager.EXTRA.ORDER_ID";

	@Test
	public void unpaidOrderShowsItsTotalAndPayOpensPayment() throws Exception {
		String base = AppHost.start().baseUrl();
		String orderId = orderWaitingForPayment(base);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnPaid.class);
		intent.putExtra(ORDER_ID, orderId);
		final UnPaid unpaid = Robolectric.buildActivity(UnPaid.class, intent).setup().get();
		assertTrue(AppHost.idleUntil(() -> unpaid.findViewById(R.id.btn_order_pay) != null));
		AppHost.idle(unpaid.getRequestManager());

		String total = ((TextView) unpaid.findViewById(R.id.busin_no_order_tv_totalprice)).getText().toString();
		assertTrue(total, total.contains("20"));
		unpaid.findViewById(R.id.btn_order_pay).performClick();
		Intent next = shadowOf(unpaid).getNextStartedActivity();
		assertEquals(OrderPay.class.getName(), next.getComponent().getClassName());
		assertEquals(orderId, next.getStringExtra(ORDER_ID));
	}

	@Test
	public void paidOrderOffersAReviewOfTheMerchant() throws Exception {
		String base = AppHost.start().baseUrl();
		String orderId = orderWaitingForPayment(base);
		post(base + "serData/notifyOrder", "userno=" + USER + "&order_id=" + orderId + "&order_state=4");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayComplete.class);
		intent.putExtra(ORDER_ID, orderId);
		final PayComplete paid = Robolectric.buildActivity(PayComplete.class, intent).setup().get();
		assertTrue(AppHost.idleUntil(() -> paid.findViewById(R.id.order_no) != null
				&& ((TextView) paid.findViewById(R.id.order_no)).getText().toString().contains(orderId)));

		paid.findViewById(R.id.btn_add_commit).performClick();
		Intent next = shadowOf(paid).getNextStartedActivity();
		assertEquals("com.welnelio.carmanager.search.busin.AddCommentsActivity", next.getComponent().getClassName());
		assertEquals("1001", next.getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID"));
	}

	/** A booked car wash, moved on by the merchant to "waiting for payment" (state 2). */
	private static String orderWaitingForPayment(String base) throws Exception {
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);
		String reply = post(base + "serData/submitSerOrder", "userno=" + USER + "&b_id=1001&detail="
				+ URLEncoder.encode("[{\"r_id\":1}]", "UTF-8") + "&order_user=u&order_tel=" + USER);
		Matcher m = Pattern.compile("\"info\":\"(\\w+)\"").matcher(reply);
		assertTrue(reply, m.find());
		post(base + "serData/orderDetail", "userno=" + USER + "&order_id=" + m.group(1));
		post(base + "serData/orderDetail", "userno=" + USER + "&order_id=" + m.group(1));
		return m.group(1);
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
