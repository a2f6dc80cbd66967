/*
 * Tests the product search screen against the backend's three products. The first test types a
 * keyword and presses Enter, waits for the list to shrink to the single match, and clicks that
 * match to open ProductMallDetail with its pd_id. The second test opens the order spinner, picks
 * its third entry, and checks that the products come back sorted with product 1 first. Both tests
 * wait on getProducts after each action because the replies arrive asynchronously.
 */
package com.welnelio.carmanager.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.widget.PopupSpinnerView;
import com.welnelio.carmanager.widget.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: product search lists the products, filters by keyword and opens a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchTest {

	@Test
	public void searchesByKeywordAndOpensTheProduct() {
		AppHost.start();
		final MallSearchActivity activity = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
		assertTrue(AppHost.idleUntil(() -> MallSearchActivity.getListAdapter(activity) != null
				&& MallSearchActivity.getProducts(activity).size() == 3));

		activity.searchEditText.setText("镀膜");
		// Only an ACTION_UP Enter event is dispatched, and the search must run on it.
		activity.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertTrue(AppHost.idleUntil(() -> MallSearchActivity.getProducts(activity).size() == 1));
		assertEquals("镀膜套餐", MallSearchActivity.getProducts(activity).get(0).getPd_name());

		XListView list = MallSearchActivity.getListView(activity);
		// The single result is expected at list position 1; clicking it must carry pd_id 2 to the
		// detail screen.
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductMallDetail.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("pd_id", -1));
	}

	@Test
	public void orderSpinnerSortsByPrice() {
		AppHost.start();
		final MallSearchActivity activity = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
		assertTrue(AppHost.idleUntil(() -> MallSearchActivity.getProducts(activity).size() == 3));

		PopupSpinnerView spinner = MallSearchActivity.getOrderSpinner(activity);
		spinner.performClick();
		ListView popup = (ListView) PopupSpinnerView.getPopupContentView(spinner);
		// Popup position 2 selects the lowest-price order.
		popup.performItemClick(null, 2, 2); // 价格最低
		assertTrue(AppHost.idleUntil(() -> MallSearchActivity.getProducts(activity).size() == 3
				&& MallSearchActivity.getProducts(activity).get(0).getPd_id() == 1));
		assertEquals(2, MallSearchActivity.getProducts(activity).get(2).getPd_id());
	}
}
