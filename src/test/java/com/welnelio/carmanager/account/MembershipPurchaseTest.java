/*
 * Both tests log a user in and open the purchase screen. They wait for the twelve-month package
 * view to appear once the server's package list is shown. They press buy and the open button, then
 * wait for the purchase-failure toast. The second test then hands the same result string to
 * handlePayResult twice, before and after posting the order's success notice to the server. Only
 * after that notice does the success screen start and the server report VIP state 2.
 */
package com.welnelio.carmanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: VIP packages come from the server; an unpaid Alipay answer buys nothing; the provider's callback pays. */
@RunWith(RobolectricTestRunner.class)
public class MembershipPurchaseTest {

	@Test
	public void unpaidOrderDoesNotReachSuccess() {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		final MembershipPurchaseActivity activity = Robolectric.buildActivity(MembershipPurchaseActivity.class).setup().get();

		final View twelve = activity.findViewById(R.id.layout_twelve_month);
		assertTrue(AppHost.idleUntil(() -> twelve.getVisibility() == View.VISIBLE));
		// The twelve-month package starts selected, so buy proceeds without the user picking one.
		assertTrue(twelve.isSelected());

		activity.findViewById(R.id.button_member_purchase).performClick();
		// The open button sends the order; the payment step answers without a paid status, so the
		// failure string shows as a toast.
		activity.findViewById(R.id.open).performClick();
		final String failure = activity.getString(R.string.string_purchase_failure);
		assertTrue(AppHost.idleUntil(() -> failure.equals(AppHost.latestToastText())));
		// No success activity is started and the purchase screen stays open.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void onlyTheProvidersCallbackMakesTheOrderPaid() throws Exception {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		final MembershipPurchaseActivity activity = Robolectric.buildActivity(MembershipPurchaseActivity.class).setup().get();
		assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.layout_twelve_month).getVisibility() == View.VISIBLE));
		activity.findViewById(R.id.button_member_purchase).performClick();
		activity.findViewById(R.id.open).performClick();
		final String failure = activity.getString(R.string.string_purchase_failure);
		assertTrue(AppHost.idleUntil(() -> failure.equals(AppHost.latestToastText())));
		// The result string passed to handlePayResult as if the provider reported the payment
		// done; memo and result are left empty.
		String paid = "resultStatus={9000};memo={};result={}";

		// The client's word alone buys nothing: the server still holds the order unpaid.
		activity.handlePayResult(paid);
		// Drains the requests handlePayResult sent; the server still holds the order unpaid, so
		// nothing starts and the screen stays.
		assertTrue(AppHost.idle(activity.getRequestManager()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// Posts the notice straight to the server's notify endpoint for this order's id, with
		// trade_status TRADE_SUCCESS, which marks the order paid.
		AppHost.post("notify_order.jsp", "out_trade_no=" + activity.orderId + "&trade_status=TRADE_SUCCESS");
		activity.handlePayResult(paid);
		// The same client result now leads the activity to finish itself and start the success
		// screen.
		assertTrue(AppHost.idleUntil(() -> activity.isFinishing()));
		assertEquals(VipPurchaseSuccessActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The server's user state for the buyer now reports isVip 2.
		assertTrue(AppHost.post("jsonData/getUserState", "userno=13800000000").contains("\"isVip\":2"));
	}
}
