/*
 * Signs in a user, opens the coupon list and clicks its first coupon. The detail screen must show
 * that coupon's name. Its use-now button must start a business search with search type 1001 and
 * the city code, and must close the detail. The search screen built from that intent must then
 * list two businesses.
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.search.busin.BusinSearchActivity;
import com.welnelio.carmanager.search.busin.CouponDetailActivity;
import com.welnelio.carmanager.search.busin.CouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job: a coupon chosen in the list shows its detail; "use now" searches the businesses taking it. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailTest {

	@Test
	public void chosenCouponShowsDetailAndUseNowSearchesItsBusinesses() {
		SearchTestSupport.startNearPeoplesSquare();
		// The user is signed in and the city set before the list is built, so its first load runs
		// with them.
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo("13800000000");
		prefs.setLoggedOn(true);
		prefs.setLocationCity("上海市");
		CouponListActivity listActivity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
		final ListView list = (ListView) listActivity.findViewById(android.R.id.list);
		// Waits until at least one item follows the header rows.
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() > list.getHeaderViewsCount()));

		// The first coupon comes right after the header views, so its position equals the header
		// count.
		int row = list.getHeaderViewsCount();
		// performItemClick needs a view, so the row is built from the adapter; position and id are
		// both the row index.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Intent detailIntent = Shadows.shadowOf(listActivity).getNextStartedActivity();
		assertEquals(CouponDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
		CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
				detailIntent).setup().get();
		assertEquals("洗车代金券",
				((TextView) detail.findViewById(R.id.txt_coupon_name)).getText().toString());

		detail.findViewById(R.id.btn_submit_comment).performClick();
		Intent search = Shadows.shadowOf(detail).getNextStartedActivity();
		assertEquals(BusinSearchActivity.class.getName(), search.getComponent().getClassName());
		// The search type is read by its literal key and must be 1001.
		assertEquals(1001, search.getIntExtra("extra_busin_search_type", 0));
		// The city code must be 310000 for the city set above.
		assertEquals("310000", search.getStringExtra(CouponDetailActivity.COUPON_CITY_CODE));
		// The detail screen finishes itself as it starts the search.
		assertTrue(detail.isFinishing());

		BusinSearchActivity found = Robolectric.buildActivity(BusinSearchActivity.class, search).setup().get();
		final ListView busins = (ListView) found.findViewById(android.R.id.list);
		// Two businesses must be listed, counted without header and footer views.
		assertTrue(AppHost.idleUntil(() -> busins.getAdapter() != null
				&& busins.getAdapter().getCount() - busins.getHeaderViewsCount()
						- busins.getFooterViewsCount() == 2));
	}
}
