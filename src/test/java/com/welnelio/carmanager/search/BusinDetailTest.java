/*
 * Opens the detail screen for seeded business 1001 and waits for its content and reviews. It then
 * checks the name and address, the two listed services, the member saving shown once a service is
 * chosen, and the single review preview. Last, it follows the more-reviews link to the full review
 * screen for the same id.
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;
import com.welnelio.carmanager.search.busin.BusinReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: business detail shows the business, its services and a preview of its reviews. */
@RunWith(RobolectricTestRunner.class)
public class BusinDetailTest {

	@Test
	public void detailShowsServicesAndReviewPreview() {
		App app = SearchTestSupport.startNearPeoplesSquare();
		Intent intent = new Intent(app, BusinDetailActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", "1001");
		final BusinDetailActivity activity = Robolectric.buildActivity(BusinDetailActivity.class,
				intent).setup().get();

		final View content = activity.findViewById(R.id.busindetail);
		final ViewGroup comments = (ViewGroup) activity.findViewById(R.id.list_comments);
		// Waits until the content is shown and at least one review row exists, so neither part is
		// read before it is filled.
		assertTrue(AppHost.idleUntil(() -> content.getVisibility() == View.VISIBLE
				&& comments.getChildCount() > 0));
		assertEquals("人民广场洗车中心", text(activity, R.id.txt_name));
		assertEquals("黄浦区南京西路100号", text(activity, R.id.txt_addr));

		// The seeded services are in the listed column (102); a chosen one shows what a member saves.
		ViewGroup services = (ViewGroup) activity.findViewById(R.id.list_services);
		// Exactly the two seeded services must be listed, with the ordinary wash first.
		assertEquals(2, services.getChildCount());
		assertEquals("普通洗车", ((TextView) services.getChildAt(0).findViewById(R.id.txt_service_name)).getText().toString());
		((CheckBox) services.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
		// The saving text is compared exactly, including the space before the currency sign.
		assertEquals("升级会员立省 ¥5", text(activity, R.id.txt_total_vip_price));

		// The preview holds the one seeded review.
		assertEquals(1, comments.getChildCount());
		assertEquals("洗得很干净", ((TextView) comments.getChildAt(0).findViewById(R.id.txt_comment_content)).getText().toString());
		// The more link must start the full review screen with the same business id.
		activity.findViewById(R.id.txt_more_comment).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BusinReviewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", next.getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID"));
	}

	private static String text(BusinDetailActivity activity, int id) {
		// Reads the text of a TextView by id; any other view type would throw ClassCastException.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
