/*
 * Favourites for a signed-out user. The test stars business 1001 on its detail screen and opens a
 * new favourites screen, which must list that business by name. It then unstars the business and
 * opens another favourites screen, which must list no rows. The star handler is called through a
 * static accessor instead of a view click.
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;
import com.welnelio.carmanager.search.busin.FavBusinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a signed-out user's favourite, starred on the detail screen, is listed in favourites until unstarred. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteLocalTest {

	@Test
	public void starredBusinessIsListedInFavouritesUntilUnstarred() {
		App app = SearchTestSupport.startNearPeoplesSquare();
		Intent intent = new Intent(app, BusinDetailActivity.class);
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", "1001");
		final BusinDetailActivity detail = Robolectric.buildActivity(BusinDetailActivity.class,
				intent).setup().visible().get();
		final View content = detail.findViewById(R.id.busindetail);
		// The star handler is called only after the detail content is shown.
		assertTrue(AppHost.idleUntil(() -> content.getVisibility() == View.VISIBLE));
		// The first call stars the business.
		BusinDetailActivity.onFavoriteClicked(detail);

		FavBusinActivity favourites = Robolectric.buildActivity(FavBusinActivity.class).setup().get();
		final ListView list = (ListView) favourites.findViewById(R.id.fav_list);
		// The favourites screen is built after starring, so it reads the stored favourite when it
		// is created.
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && rows(list) == 1));
		View row = null;
		for (int i = 0; i < list.getAdapter().getCount() && row == null; i++) {
			// Skips items with a negative view type, as header and footer items report, to reach
			// the first real row.
			if (list.getAdapter().getItemViewType(i) >= 0)
				row = list.getAdapter().getView(i, null, list);
		}
		assertEquals("人民广场洗车中心", ((TextView) row.findViewById(R.id.txt_busin_name)).getText().toString());

		// The second call unstars the business.
		BusinDetailActivity.onFavoriteClicked(detail); // the last one goes
		// A new favourites screen is built again, since the first one already holds its loaded
		// list.
		final ListView empty = (ListView) Robolectric.buildActivity(FavBusinActivity.class).setup().get().findViewById(R.id.fav_list);
		assertTrue(AppHost.idleUntil(() -> empty.getAdapter() != null && rows(empty) == 0));
	}

	private static int rows(ListView list) {
		// Rows are the adapter count less header and footer views.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
