/*
 * Two search paths are tested. The first starts the search screen directly with the car wash type
 * and checks the two seeded businesses in price order. The second goes through home's more menu,
 * the search box dialog and a typed keyword. It then reopens the input dialog on the results
 * screen and expects that keyword first in its history. Dialogs are found by the tag made from
 * their class, and the main looper is idled after each click that opens one.
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.BusinSearchInputDialog;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SearchMenuDialog;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.search.busin.BusinSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job: business search lists the seeded businesses of the searched kind near the location. */
@RunWith(RobolectricTestRunner.class)
public class BusinSearchTest {

	@Test
	public void carWashSearchListsNearbyWashBusinesses() {
		App app = SearchTestSupport.startNearPeoplesSquare();
		Intent intent = new Intent(app, BusinSearchActivity.class);
		intent.putExtra(BusinSearchActivity.EXTRA_BUSIN_SEARCH_TYPE,
				BusinSearchActivity.BUSIN_SEARCH_CAR_WASH);
		// Passes order type 3; the expected list below is the price order that results.
		intent.putExtra(BusinSearchActivity.EXTRA_BUSIN_ORDER_TYPE, 3);
		final BusinSearchActivity activity = Robolectric.buildActivity(BusinSearchActivity.class,
				intent).setup().get();

		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Waits for exactly two names; names counts only map marker items, so header or other rows
		// are ignored.
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && names(list).size() == 2));
		// Ordered by price (the order the menu asks for): 25 before 30.
		assertEquals("[静安车美洗车店, 人民广场洗车中心]", names(list).toString());
	}

	@Test
	public void searchedChineseKeywordShowsInTheBoxHistory() throws InterruptedException {
		SearchTestSupport.startNearPeoplesSquare();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets home's start-up requests finish before the menu is used.
		AppHost.idle(home.getRequestManager());
		Thread.sleep(500); // the more button ignores taps in the first 500 ms of the screen
		// Opens the menu dialog; the earlier sleep keeps this tap from being ignored.
		home.findViewById(R.id.img_more).performClick();
		// Idles the main looper so the dialog fragment's transaction is committed and its dialog
		// exists.
		shadowOf(Looper.getMainLooper()).idle();
		fragment(home, SearchMenuDialog.class).getDialog().findViewById(R.id.layout_search_box).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		EditText key = (EditText) fragment(home, BusinSearchInputDialog.class).getDialog().findViewById(R.id.edtxt_search_key);
		key.setText("洗车");
		// Sending the search action makes home start the results screen with the keyword.
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

		BusinSearchActivity results = Robolectric.buildActivity(BusinSearchActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		AppHost.idle(results.getRequestManager());
		// Tapping the results screen's own search box reopens the input dialog, which shows the
		// saved history.
		results.getSupportActionBar().getCustomView().findViewById(R.id.edtxt_search_key).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView history = (ListView) fragment(results, BusinSearchInputDialog.class).getDialog().findViewById(android.R.id.list);
		// The keyword just searched must be the first history entry, stored as a plain string.
		assertEquals("洗车", history.getAdapter().getItem(0));
	}

	private static DialogFragment fragment(FragmentActivity activity, Class<?> type) {
		// Dialogs are added under a tag that LogUtil.getTag builds from their class, so the same
		// call finds them here.
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(LogUtil.getTag(type));
	}

	@SuppressWarnings("unchecked")
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// Goes through every adapter item, keeps only map markers, and takes each business's name
		// from its data.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof PoiMarkerItem)
				names.add(((PoiMarkerItem<BusinInfo>) item).getData().getB_name());
		}
		return names;
	}
}
