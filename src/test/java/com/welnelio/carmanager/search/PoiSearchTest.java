/*
 * Tests AMap place search started from home. The shared helper opens the entry dialog from home's
 * search item, types a keyword, waits for tips and sends the search. It returns the place search
 * screen built from the intent home starts. One test opens the detail for the first place. The
 * other reopens the input dialog on the results screen and picks a tip, which reloads the same
 * list with that one place. Titles are collected only from map marker items.
 */
package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.PoiSearchEntryDialog;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.PoiSearchInputFragment;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.search.poi.PoiDetailActivity;
import com.welnelio.carmanager.search.poi.PoiSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Jobs: AMap place search from home's search item by keyword in the city; the keyword input with tips; place detail. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchTest {

	/** Home's search item, the entry box, the keyword typed and sent: the search screen it opens. */
	private static PoiSearchActivity searchFromHome(String keyword) throws Exception {
		App app = SearchTestSupport.startNearPeoplesSquare();
		// Sets the city before home is used, so the keyword search runs in that city.
		new AppPreferences(app).setLocationCity("上海市");
		MainActivity home = AppHost.home();
		// Triggers home's search menu item, which opens the entry dialog.
		Shadows.shadowOf(home).clickMenuItem(R.id.menu_search);
		// Idles so the entry dialog's fragment is committed before it is looked up by tag.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(LogUtil.getTag(PoiSearchEntryDialog.class)))
				.getDialog().findViewById(R.id.layout_search_box).performClick();
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		Dialog input = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(
				LogUtil.getTag(PoiSearchInputFragment.class))).getDialog();
		EditText box = (EditText) input.findViewById(R.id.edtxt_search_key);
		box.setText(keyword);
		final ListView tips = (ListView) input.findViewById(android.R.id.list);
		// More than one item means tips have arrived, since the history footer alone counts as
		// one; only then is the search sent.
		assertTrue(AppHost.idleUntil(() -> tips.getAdapter().getCount() > 1)); // tips above the history footer
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The search action makes home start the search screen; its intent is taken here.
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(PoiSearchActivity.class, intent).setup().get();
	}

	@Test
	public void keywordSearchListsCityPlacesAndOpensDetail() throws Exception {
		PoiSearchActivity activity = searchFromHome("加油站");
		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Four places must come back for the keyword.
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && titles(list).size() == 4));

		// The first place comes right after the header views, so its position equals the header
		// count.
		int row = list.getHeaderViewsCount();
		// performItemClick needs a view, so the row is built from the adapter; position and id are
		// both the row index.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(PoiDetailActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(Robolectric.buildActivity(PoiDetailActivity.class, next).setup().get());
	}

	@Test
	public void tipFromInputDialogStartsNewSearch() throws Exception {
		PoiSearchActivity activity = searchFromHome("加油站");
		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && titles(list).size() == 4));

		// Tapping the results screen's action bar search box reopens the input dialog there.
		activity.getSupportActionBar().getCustomView().findViewById(R.id.edtxt_search_key).performClick();
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		Fragment f = activity.getSupportFragmentManager().findFragmentByTag(
				LogUtil.getTag(PoiSearchInputFragment.class));
		assertNotNull(f);
		// The dialog's root view is reached through its list, so the box and the tips are found in
		// the same window.
		final View root = ((DialogFragment) f).getDialog().findViewById(android.R.id.list).getRootView();
		EditText box = (EditText) root.findViewById(R.id.edtxt_search_key);
		box.setText("中石化");
		final ListView tips = (ListView) root.findViewById(android.R.id.list);
		// Waits for at least two items, so a tip is there besides the footer.
		assertTrue(AppHost.idleUntil(() -> tips.getAdapter() != null && tips.getAdapter().getCount() >= 2));
		// Clicking tip 0 starts a new search on this screen, not a new activity.
		tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);

		// The old list view is reused and must end up holding only the tip's place.
		assertTrue(AppHost.idleUntil(() -> titles(list).size() == 1));
		assertEquals("[中石化加油站(延安西路)]", titles(list).toString());
	}

	@SuppressWarnings("unchecked")
	private static List<String> titles(ListView list) {
		List<String> names = new ArrayList<String>();
		// Returns an empty list before the adapter is set, so polling before the first load finds
		// no titles instead of throwing.
		if (list.getAdapter() == null)
			return names;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Keeps only map marker items and takes each place's title from its data.
			if (item instanceof PoiMarkerItem)
				names.add(((PoiMarkerItem<PoiItem>) item).getData().getTitle());
		}
		return names;
	}
}
