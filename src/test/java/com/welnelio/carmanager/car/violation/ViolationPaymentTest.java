package com.welnelio.carmanager.car.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job: paying a violation order through the provider's page; back from it, only a paid order returns to the look-up. */
@RunWith(RobolectricTestRunner.class)
public class ViolationPaymentTest {

	/**
	 * A number no other test uses, so registration makes a fresh user whose only order is the one
	 * made here.
	 */
	private static final String USER = "13900007777";

	@Test
	public void providersPageLeavesItUnpaidOnlyTheCallbackPays() throws Exception {
		AppHost.start();
		// Fixture: a new user's order for 沪A12345's violation in 北京, made on the server.
		AppHost.post("jsonData/getVeriCode", "userno=" + USER + "&veritype=0");
		// Registration follows the code request, in that order.
		AppHost.post("jsonData/registerUser", "userno=" + USER + "&userpass=123456&vericode=123456");
		String saved = AppHost.post("jsonData/saveIlleOrder", "userno=" + USER + "&tempID=V110001&carno="
				+ URLEncoder.encode("沪A12345", "UTF-8") + "&car_engine=E12345&car_framecode=123456");
		// The order id is taken from the raw JSON reply; \w+ means it must be word characters
		// only.
		Matcher id = Pattern.compile("\"order_id\":\"(\\w+)\"").matcher(saved);
		assertTrue(saved, id.find());
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);

		// the payment records: the unpaid record offers to go on paying
		final PoundageRecordsActivity records = Robolectric.buildActivity(PoundageRecordsActivity.class).setup().get();
		// Exactly one record: the fresh user has only this order.
		assertTrue(AppHost.idleUntil(() -> PoundageRecordsActivity.getRecords(records).size() == 1));
		ListView list = RefreshableListView.getInnerListView((RefreshableListView) records.findViewById(R.id.refreshable_list));
		list.performItemClick(null, 0, 0);
		((CustomAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_positive).performClick();
		Intent confirmIntent = shadowOf(records).getNextStartedActivity();
		// The confirmation screen gets the order id under "VioalationsOrder", the key as spelled.
		assertEquals(id.group(1), confirmIntent.getStringExtra("VioalationsOrder"));
		ActivityController<ConfirmationofpaymentVioActivity> confirm = Robolectric
				.buildActivity(ConfirmationofpaymentVioActivity.class, confirmIntent).setup();

		// the provider's page, followed as the web view would: still unpaid, the look-up is not reopened
		String page = openPaymentPage(confirm.get());
		// The page's first link is followed by URL, as the web view would; the page it leads to
		// still says "待支付".
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
		assertTrue(page, link.find());
		try (InputStream in = new URL(link.group(1)).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("待支付"));
		}
		// Pausing and resuming stands for coming back from the web view; the resume checks the
		// order state.
		confirm.pause().resume();
		final String failed = confirm.get().getString(R.string.order_violation_failed);
		// Unpaid: a failure toast, nothing started, and the screen stays open.
		assertTrue(AppHost.idleUntil(() -> failed.equals(AppHost.latestToastText())));
		assertNull(shadowOf(confirm.get()).getNextStartedActivity());
		assertFalse(confirm.get().isFinishing());

		// the provider's callback pays the order: back on the page, the look-up opens
		openPaymentPage(confirm.get());
		// The callback with TRADE_SUCCESS pays the order on the server, so the next resume
		// finishes and opens the look-up.
		AppHost.post("notify_order.jsp", "out_trade_no=" + id.group(1) + "&trade_status=TRADE_SUCCESS");
		confirm.pause().resume();
		assertTrue(AppHost.idleUntil(() -> confirm.get().isFinishing()));
		assertEquals(ViolationInquireActivity.class.getName(),
				shadowOf(confirm.get()).getNextStartedActivity().getComponent().getClassName());
	}

	/** Presses 确认支付 and returns the payment page the web view is given. */
	private static String openPaymentPage(final ConfirmationofpaymentVioActivity confirm) {
		confirm.findViewById(R.id.confirm_pay).performClick();
		// A one-element array lets the lambda keep the intent it polls for.
		final Intent[] web = new Intent[1];
		assertTrue(AppHost.idleUntil(() -> (web[0] = shadowOf(confirm).getNextStartedActivity()) != null));
		assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
		return web[0].getStringExtra("html");
	}
}
