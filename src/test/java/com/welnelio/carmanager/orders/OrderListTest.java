/*
 * Checks the service order list against orders seeded through the test host. The all tab must show
 * a newly submitted order, the goods tab must show the product layer, and delete mode must remove
 * a row from both the list and the server. A second test moves an order to the paid state and
 * deletes it from the paid tab. The row helper searches the adapter behind the list's header
 * wrapper, and both tests wait on it before they build a row and click its delete button.
 */
package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.OrderListFragment;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.UserOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the user's order list, its tabs and deleting an order in delete mode. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

	private static final String USER = "13800000000";

	@Test
	public void listShowsTheUsersServiceOrderAndDeleteModeRemovesIt() throws Exception {
		AppHost.start();
		String orderId = AppHost.submitServiceOrder(USER);

		final OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
		// Tab 0 of the service pager is the all-orders list. Its refresh is called directly, so
		// the load starts without a swipe.
		final OrderListFragment all = (OrderListFragment) OrderListActivity.getServiceAdapter(list).getItem(0);
		all.onRefresh();
		// Waits until the order shows up; row returns -1 while the list or its adapter is not yet
		// set.
		assertTrue(AppHost.idleUntil(() -> row(all, orderId) >= 0));
		// Drains the screen's pending requests, so no late response refills the list during the
		// clicks below.
		assertTrue(AppHost.idle(list.getRequestManager()));

		// The goods tab shows the product layer.
		list.findViewById(R.id.center_goods).performClick();
		assertEquals(View.VISIBLE, OrderListActivity.getProductLayer(list).getVisibility());
		// Switching back to the order tab keeps the delete steps on the service list.
		list.findViewById(R.id.center_order).performClick();

		// Delete mode: the row's delete button removes the order on the server and in the list.
		list.findViewById(R.id.list_delete).performClick();
		// The list view wraps its adapter to add header and footer views, so order rows are
		// reached through the wrapped adapter.
		ListAdapter adapter = ((HeaderViewListAdapter) all.listView.getAdapter()).getWrappedAdapter();
		// The row view is built on demand after delete mode is switched on, so its delete button
		// belongs to the delete-mode row.
		View row = adapter.getView(row(all, orderId), null, all.listView);
		row.findViewById(R.id.txt_delete).performClick();
		assertTrue(AppHost.idleUntil(() -> row(all, orderId) < 0));
		// Asks the server for page 0 of up to 10 orders with order_type=1, to check that the order
		// is gone there too.
		String left = AppHost.post("serData/orderList", "userno=" + USER + "&order_type=1&nowpage=0&pagesize=10");
		assertFalse(left, left.contains(orderId));
	}

	@Test
	public void deletingAPaidOrderDropsItsRowFromThePaidPage() throws Exception {
		AppHost.start();
		String orderId = AppHost.submitServiceOrder(USER);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		// notifyOrder sets the order to state 4, which this test treats as paid.
		AppHost.post("serData/notifyOrder", "userno=" + USER + "&order_id=" + orderId + "&order_state=4");

		final OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
		// Index 3 of the service pager is the tab this test expects to list paid orders.
		final OrderListFragment paid = (OrderListFragment) OrderListActivity.getServiceAdapter(list).getItem(3);
		paid.onRefresh();
		assertTrue(AppHost.idleUntil(() -> row(paid, orderId) >= 0));
		assertTrue(AppHost.idle(list.getRequestManager()));

		ListAdapter adapter = ((HeaderViewListAdapter) paid.listView.getAdapter()).getWrappedAdapter();
		adapter.getView(row(paid, orderId), null, paid.listView).findViewById(R.id.txt_delete).performClick();
		// Waits for the delete request to finish; after that the row must be gone without a
		// refresh.
		assertTrue(AppHost.idle(list.getRequestManager()));
		assertEquals(-1, row(paid, orderId));
	}

	/** The row of the order in the fragment's list, or -1. */
	private static int row(OrderListFragment f, String orderId) {
		// Before the first load finishes, the list or its adapter may be missing, and that counts
		// as not found.
		if (f.listView == null || f.listView.getAdapter() == null) return -1;
		ListAdapter a = ((HeaderViewListAdapter) f.listView.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			// Compares against each UserOrder's id; every wrapped item is cast, so a non-order
			// item would throw ClassCastException.
			if (orderId.equals(((UserOrder) a.getItem(i)).getOrderid())) return i;
		}
		return -1;
	}
}
