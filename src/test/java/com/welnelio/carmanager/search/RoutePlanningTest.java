/*
 * Opens the route planning screen for a trip from the test fix near People's Square to a point
 * southwest of it, then waits for the distance summary to appear with text containing "全程5.".
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.BaseRouteFragment;
import com.welnelio.carmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: route planning draws a driving route and shows its time and distance. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {

	@Test
	public void drivingRouteShowsSummary() {
		App app = SearchTestSupport.startNearPeoplesSquare();
		Intent intent = new Intent(app, RoutePlanningActivity.class);
		// The start equals the fix set by startNearPeoplesSquare. The end lies about 0.035° south
		// and 0.037° west of it.
		intent.putExtra("extra_route_bundle",
				BaseRouteFragment.buildBundle(31.2304, 121.4737, 31.195, 121.437, "徐家汇快修店"));
		final RoutePlanningActivity activity = Robolectric.buildActivity(RoutePlanningActivity.class,
				intent).setup().visible().get();

		final TextView summary = (TextView) activity.findViewById(R.id.txt_distance);
		// The text is read only once the view is visible; assertTrue fails if idleUntil gives
		// false.
		assertTrue(AppHost.idleUntil(() -> summary.getVisibility() == View.VISIBLE));
		// About 5.2 km in a straight line.
		assertTrue(summary.getText().toString(), summary.getText().toString().contains("全程5."));
	}
}
