/*
 * Covers the two screens an order reaches after the merchant's steps. For an order waiting for
 * payment, the unpaid screen must show its total, and its pay button must open the pay screen with
 * the same order id. For an order moved on to state 4, the completion screen must show the order
 * number, and its review button must open the review screen for the merchant's business. Both
 * tests build their fixture with the shared helper before they start a screen.
 */
package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 10 and 12: an unpaid service order leads to payment; a paid one leads to a review. */
@RunWith(RobolectricTestRunner.class)
public class OrderUnpaidPaidTest {

	/**
	 * One user number is used for submitting, advancing and reading the order, so every request
	 * addresses the same order.
	 */
	private static final String USER = "13800000000";
	/**
	 * The extra key under which every screen here passes the order id.
	 */
	private static final String ORDER_ID = "com.welnelio.carmanager.EXTRA.ORDER_ID";

	@Test
	public void unpaidOrderShowsItsTotalAndPayOpensPayment() throws Exception {
		AppHost.start();
		String orderId = orderWaitingForPayment();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnPaid.class);
		intent.putExtra(ORDER_ID, orderId);
		final UnPaid unpaid = Robolectric.buildActivity(UnPaid.class, intent).setup().get();
		assertTrue(AppHost.idleUntil(() -> unpaid.findViewById(R.id.btn_order_pay) != null));
		// Drains the unpaid screen's requests so the total text is filled before it is read; the
		// boolean result is not asserted.
		AppHost.idle(unpaid.getRequestManager());

		String total = ((TextView) unpaid.findViewById(R.id.busin_no_order_tv_totalprice)).getText().toString();
		// Checks only that 20 appears in the total, whatever the formatting around it.
		assertTrue(total, total.contains("20"));
		unpaid.findViewById(R.id.btn_order_pay).performClick();
		// The pay click starts the pay screen at once, so no idling is needed before the intent is
		// read.
		Intent next = shadowOf(unpaid).getNextStartedActivity();
		assertEquals(OrderPay.class.getName(), next.getComponent().getClassName());
		assertEquals(orderId, next.getStringExtra(ORDER_ID));
	}

	@Test
	public void paidOrderOffersAReviewOfTheMerchant() throws Exception {
		AppHost.start();
		String orderId = orderWaitingForPayment();
		// Moves the order on to state 4 before the completion screen opens.
		AppHost.post("serData/notifyOrder", "userno=" + USER + "&order_id=" + orderId + "&order_state=4");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayComplete.class);
		intent.putExtra(ORDER_ID, orderId);
		final PayComplete paid = Robolectric.buildActivity(PayComplete.class, intent).setup().get();
		// Waits until the order number text contains the id, which shows the order detail has been
		// loaded.
		assertTrue(AppHost.idleUntil(() -> paid.findViewById(R.id.order_no) != null
				&& ((TextView) paid.findViewById(R.id.order_no)).getText().toString().contains(orderId)));

		paid.findViewById(R.id.btn_add_commit).performClick();
		Intent next = shadowOf(paid).getNextStartedActivity();
		assertEquals("com.welnelio.carmanager.search.busin.AddCommentsActivity", next.getComponent().getClassName());
		// The review screen receives the id of the seeded business 1001 that took the order.
		assertEquals("1001", next.getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID"));
	}

	/** A booked car wash, moved on by the merchant to "waiting for payment" (state 2). */
	private static String orderWaitingForPayment() throws Exception {
		// Returns the id the host gave on submit; both detail requests use the same user and
		// order.
		String orderId = AppHost.submitServiceOrder(USER);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		return orderId;
	}
}
