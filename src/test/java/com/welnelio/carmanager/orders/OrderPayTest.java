/*
 * Pays a fixture order in cash. Once the order is waiting for payment, the pay screen gets an
 * extra amount of 5 and the cash option. Its pay button must then lead to the completion screen,
 * while the server records state 4 and the extra price. The server is checked only after the next
 * activity has started, so the payment step has run by then.
 */
package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a service order the merchant has finished is paid in cash with an extra amount. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

	private static final String USER = "13800000000";

	@Test
	public void cashPaymentWithExtraAmountPaysTheOrder() throws Exception {
		AppHost.start();
		// Fixture: a booked car wash, moved on by the merchant to "waiting for payment" (state 2).
		String orderId = AppHost.submitServiceOrder(USER);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPay.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", orderId);
		final OrderPay pay = Robolectric.buildActivity(OrderPay.class, intent).setup().get();
		// The cash checkbox exists only once the pay layout has loaded, so the amount and the
		// method are set after this wait.
		assertTrue(AppHost.idleUntil(() -> pay.findViewById(R.id.checkbox_cash) != null));

		// The extra amount field is reached through a static accessor on the activity and given
		// the text 5, which the server must store as order_other_price.
		OrderPay.getAmountEdit(pay).setText("5");
		((CheckBox) pay.findViewById(R.id.checkbox_cash)).setChecked(true);
		// This click submits the payment here, even though the cash option is checked.
		pay.findViewById(R.id.layout_to_alipay).performClick();
		assertTrue(AppHost.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null));

		Intent next = shadowOf(pay).getNextStartedActivity();
		assertEquals(PayComplete.class.getName(), next.getComponent().getClassName());
		String detail = AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		// State 4 is the same state the other tests set for a paid order.
		assertTrue(detail, detail.contains("\"order_state\":4"));
		assertTrue(detail, detail.contains("\"order_other_price\":5"));
		// The completion screen must receive an order id to show.
		assertNotNull(next.getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID"));
	}
}
