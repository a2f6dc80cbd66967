/*
 * Signs in a user and opens the coupon list, which must show two coupons on its first tab, with
 * the car wash voucher first. Both helpers count or pick only TicketInfo items, so header and
 * footer rows are ignored.
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.search.busin.CouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the coupon list shows a signed-in user's unused coupons on its first tab. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

	@Test
	public void unusedTabListsTheUsersCoupons() {
		SearchTestSupport.startNearPeoplesSquare();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		// Signs in as the test user before the activity is built, so its first load is for that
		// user.
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();

		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Waits for exactly two coupons, not for any number of adapter rows.
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && tickets(list) == 2));
		assertEquals("洗车代金券", firstTicket(list).getC_name());
	}

	private static int tickets(ListView list) {
		int n = 0;
		// Counts TicketInfo items only, whatever their position in the adapter.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof TicketInfo)
				n++;
		return n;
	}

	private static TicketInfo firstTicket(ListView list) {
		// Returns the first TicketInfo in adapter order.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof TicketInfo)
				return (TicketInfo) list.getAdapter().getItem(i);
		// Returns null when no coupon is listed.
		return null;
	}
}
