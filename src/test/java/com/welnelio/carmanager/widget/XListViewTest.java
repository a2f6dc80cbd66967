/*
 * Shows an XListView with three rows and load-more enabled, drags it down to trigger a refresh,
 * then clicks the footer to trigger a load. The listener calls are checked in order.
 */
package com.welnelio.carmanager.widget;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;

import com.welnelio.carmanager.XListViewListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Pull-to-refresh lists: pulling the header down asks for a refresh, the footer for more. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	@Test
	public void pullDownRefreshesAndFooterLoadsMore() {
		final List<String> calls = new ArrayList<String>();
		XListView list = new XListView(RuntimeEnvironment.getApplication(), null);
		list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListViewListener() {
			@Override
			public void onRefresh() {
				calls.add("refresh");
			}

			@Override
			public void onLoadMore() {
				calls.add("more");
			}
		});
		WidgetTestSupport.show(list);

		// A 390 px pull downward, from y = 10 to y = 400 at x = 50.
		WidgetTestSupport.drag(list, 50, 10, 400);
		assertEquals("[refresh]", calls.toString());

		list.stopRefresh();
		// footerView is reached directly, which sharing the package allows.
		list.footerView.performClick();
		assertEquals("[refresh, more]", calls.toString());
	}
}
