/*
 * Drives the edit flow from the pay screen: the pay screen for a fixture order opens the edit
 * screen for a result, the test swaps the booked service for the other one and saves, then checks
 * the server's order detail and hands the edit result back to the pay screen. The steps must run
 * in this order because the edit icon exists only after the pay screen has loaded. The total is
 * read before and after the edit, so the test shows that the change reaches the amount as well as
 * the server.
 */
package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job: from the pay screen, the services of a booked order are changed and its total follows. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditTest {

	/**
	 * One user number is used for every request in this test, so the order it submits is found
	 * again under the same user.
	 */
	private static final String USER = "13800000000";

	@Test
	public void editFromPayScreenChangesTheServicesAndTheTotal() throws Exception {
		// Starts the test host that answers the app's requests, before any order is submitted or
		// read.
		AppHost.start();
		// Fixture: a booked car wash, moved on by the merchant to "waiting for payment" (state 2).
		String orderId = AppHost.submitServiceOrder(USER);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPay.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", orderId);
		// setup() runs create, start and resume, so the activity has begun loading the order by
		// the time it returns.
		final OrderPay pay = Robolectric.buildActivity(OrderPay.class, intent).setup().get();
		// Waits until the pay screen's edit icon view exists before the total is read or anything
		// is clicked.
		assertTrue(AppHost.idleUntil(() -> pay.findViewById(R.id.img_edit) != null));
		// The booked wash costs 20, shown with the currency sign and one decimal place.
		assertEquals("¥20.0", ((TextView) pay.findViewById(R.id.pay_aggregate_amount)).getText().toString());

		pay.findViewById(R.id.img_edit).performClick();
		// The recorded intent is used twice: to build the edit activity and to route its result
		// back to the pay screen.
		ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
		final OrderEditActivity edit = Robolectric.buildActivity(OrderEditActivity.class, started.intent).setup().get();
		assertTrue(AppHost.idleUntil(() -> edit.findViewById(R.id.btn_order_edit) != null));
		ViewGroup services = (ViewGroup) edit.findViewById(R.id.list_services);
		// Two services are offered: index 0 is the booked one, index 1 the alternative.
		assertEquals(2, services.getChildCount());
		CheckBox booked = (CheckBox) services.getChildAt(0).findViewById(R.id.checkbox);
		assertTrue(booked.isChecked());
		// Unchecking the booked service and checking the other one replaces the order's service
		// rather than adding a second.
		booked.setChecked(false);
		((CheckBox) services.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
		edit.findViewById(R.id.btn_order_edit).performClick();
		assertTrue(AppHost.idleUntil(() -> edit.isFinishing()));

		// The edit screen reports success with result code 200, and this code is passed on to the
		// pay screen below.
		assertEquals(200, shadowOf(edit).getResultCode());
		String detail = AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		// The server detail must name the fine wash and no longer the ordinary one; the detail
		// string doubles as the failure message.
		assertTrue(detail, detail.contains("精致洗车") && !detail.contains("普通洗车"));
		// The two activities were built separately, so the recorded result is delivered to the pay
		// screen by hand through its shadow.
		shadowOf(pay).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		// OrderPay loads the order again: the total is now the fine wash's.
		assertTrue(AppHost.idleUntil(() -> "¥45.0".equals(
				((TextView) pay.findViewById(R.id.pay_aggregate_amount)).getText().toString())));
	}
}
