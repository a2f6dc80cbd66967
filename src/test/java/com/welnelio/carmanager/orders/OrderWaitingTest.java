package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnelio.carmanager.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the waiting screen polls the order's state until the merchant asks for payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderWaitingTest {

	private static final String USER = "13800000000";

	@Test
	public void pollingMovesOnToUnpaidWhenTheMerchantAsksForPayment() throws Exception {
		AppHost.start();
		String orderId = AppHost.submitServiceOrder(USER);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaiting.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", orderId);
		// Nothing is refreshed by hand; the screen polls the order on its own.
		final OrderWaiting waiting = Robolectric.buildActivity(OrderWaiting.class, intent).setup().get();

		// The first load finds the order accepted (state 1); the merchant side moves it on at the
		// next poll, which leaves for the unpaid screen.
		assertTrue(AppHost.idleUntil(() -> waiting.isFinishing()));
		Intent next = shadowOf(waiting).getNextStartedActivity();
		assertEquals(UnPaid.class.getName(), next.getComponent().getClassName());
		// The unpaid screen receives the same order id.
		assertEquals(orderId, next.getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID"));
	}
}
