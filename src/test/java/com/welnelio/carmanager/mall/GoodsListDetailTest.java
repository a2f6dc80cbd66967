/*
 * Follows a product order through its detail screen. Raw posts to the backend submit the order and
 * set it to paid (101); then GoodsListDetailActivity opens with the order id as an extra. Each
 * refresh is awaited at an exact state, and the visible section changes with the state. The QR
 * dialog closes by itself once the order completes. The completed order then leads to
 * AddCommentsActivity, and the submitted review must appear among the store's reviews on the
 * server.
 */
package com.welnelio.carmanager.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.search.busin.AddCommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job: a paid product order's detail follows the merchant's steps; the QR code poll ends it; the completed order is commented. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListDetailTest {

	/**
	 * The same user makes the server posts and is set in the preferences, so the detail screen can
	 * load this user's order.
	 */
	private static final String USER = "13800000000";

	@Test
	public void showsThePaidOrderAndTheQrPollSeesItCompleted() throws Exception {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);
		// An order for two of product 2 at store 1002, paid (state 101).
		String submitted = AppHost.post("serData/submitOrder",
				"userno=" + USER + "&pd_id=2&b_id=1002&pd_amount=2&order_username=x");
		// The pattern accepts order_id as a quoted string or as a bare number: an optional quote,
		// then everything up to the next quote, comma or brace. For example, "order_id":57} gives
		// 57 and "order_id":"A9" gives A9.
		Matcher m = Pattern.compile("\"order_id\":\"?([^\",}]+)").matcher(submitted);
		assertTrue(submitted, m.find());
		String orderId = m.group(1);
		// The order is marked paid through the notify endpoint before the screen opens.
		AppHost.post("serData/notifyOrder", "userno=" + USER + "&order_id=" + orderId + "&order_state=101");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListDetailActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", orderId);
		final GoodsListDetailActivity activity = Robolectric.buildActivity(GoodsListDetailActivity.class, intent)
				.setup().get();
		// The test treats a non-null order_no view as the sign that the detail has loaded.
		assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.order_no) != null));
		// The merchant has accepted it (102): the undelivered section shows.
		assertEquals(orderId, ((TextView) activity.findViewById(R.id.order_no)).getText().toString());
		assertEquals("镀膜套餐", ((TextView) activity.findViewById(R.id.business_order_text)).getText().toString());
		// "x2" reflects the pd_amount=2 of the submitted order.
		assertEquals("x2", ((TextView) activity.findViewById(R.id.business_order_number)).getText().toString());
		assertEquals(View.VISIBLE, GoodsListDetailActivity.getUndeliveredLayout(activity).getVisibility());

		// Two pulls move it to 104 (waiting to be taken).
		activity.onRefresh();
		// Each wait matches an exact state, so a refresh that skipped 103 or stalled would fail
		// here.
		assertTrue(AppHost.idleUntil(() -> GoodsListDetailActivity.getOrderDetail(activity).getOrderstate() == 103));
		activity.onRefresh();
		assertTrue(AppHost.idleUntil(() -> GoodsListDetailActivity.getOrderDetail(activity).getOrderstate() == 104));
		assertEquals(View.VISIBLE, GoodsListDetailActivity.getUntakenLayout(activity).getVisibility());

		activity.findViewById(R.id.image_scan).performClick();
		// The dialog must be showing right after the click; the next wait then expects it to close
		// without any user action.
		assertTrue(GoodsListDetailActivity.getQrDialog(activity).isShowing());
		assertTrue(AppHost.idleUntil(() -> !GoodsListDetailActivity.getQrDialog(activity).isShowing()));
		assertEquals(View.VISIBLE, GoodsListDetailActivity.getCompletedLayout(activity).getVisibility());
		// Completion leaves the activity open, because the comment entry is on it.
		assertFalse(activity.isFinishing());

		// The completed order offers its comment: rate the store and send it.
		activity.findViewById(R.id.image_comment).performClick();
		final AddCommentsActivity comment = Robolectric.buildActivity(AddCommentsActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// In each of the three rating groups the rating04 view is clicked.
		for (int rating : new int[] {R.id.rating_service, R.id.rating_facility, R.id.rating_science}) {
			comment.findViewById(rating).findViewById(R.id.rating04).performClick();
		}
		((EditText) comment.findViewById(R.id.edtxt_comment)).setText("镀膜不错");
		comment.findViewById(R.id.btn_submit_comment).performClick();
		// The comment screen finishing is taken as the sign that the review was sent.
		assertTrue(AppHost.idleUntil(comment::isFinishing));
		// The review text is read back from the server for store 1002.
		assertTrue(AppHost.post("jsonData/getBusinReview", "b_id=1002").contains("镀膜不错"));
	}
}
