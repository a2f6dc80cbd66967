/*
 * Checks two insurance screens. AppHost.start() runs before each test in host(). The insurer list
 * comes from the server, so the test waits for it, reads the first row that is not a header, and
 * checks that a click on a header starts nothing while a click on the first insurer opens
 * WebViewActivity. The claim phone list needs no waiting and must show eight entries.
 */
package com.welnelio.carmanager.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs: the insurer list from the server; the claim phone list from the bundled asset. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

	@Before
	public void host() {
		AppHost.start();
	}

	@Test
	public void insurerListOpensInsurerPage() {
		InsuranceActivity a = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
		assertTrue(AppHost.idleUntil(() -> a.findViewById(R.id.xlistview_insurance) != null));
		ListView list = (ListView) a.findViewById(R.id.xlistview_insurance);
		// A ListView puts its header views before the data rows in its adapter, so position
		// headers is the first insurer.
		int headers = list.getHeaderViewsCount();
		assertTrue(list.getAdapter().getCount() > headers);
		View row = list.getAdapter().getView(headers, null, list);
		assertEquals("网上投保返现10%", ((TextView) row.findViewById(R.id.insurance_content)).getText().toString());
		// a header row is not an insurer: nothing opens
		list.performItemClick(null, 0, 0);
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		// Clicking the first insurer's position must start WebViewActivity.
		list.performItemClick(null, headers, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void claimPhonesComeFromAsset() {
		InsuranceTelActivity a = Robolectric.buildActivity(InsuranceTelActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.insurtel_list);
		// Exactly eight claim phone entries are expected from the bundled asset.
		assertEquals(8, list.getAdapter().getCount());
	}
}
