package com.welnelio.carmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.LogUtil;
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

/** Jobs: AMap place search by keyword in the city; the keyword input with tips; place detail. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchTest {

	private static PoiSearchActivity startSearch(String keyword) {
		App app = SearchTestSupport.startNearPeoplesSquare();
		new AppPreferences(app).setLocationCity("上海市");
		Intent intent = new Intent(app, PoiSearchActivity.class);
		intent.putExtra(PoiSearchInputFragment.EXTRA_KEYWORD, keyword);
		return Robolectric.buildActivity(PoiSearchActivity.class, intent).setup().get();
	}

	@Test
	public void keywordSearchListsCityPlacesAndOpensDetail() {
		PoiSearchActivity activity = startSearch("加油站");
		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && titles(list).size() == 4));

		int row = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(PoiDetailActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(Robolectric.buildActivity(PoiDetailActivity.class, next).setup().get());
	}

	@Test
	public void tipFromInputDialogStartsNewSearch() {
		PoiSearchActivity activity = startSearch("加油站");
		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && titles(list).size() == 4));

		activity.getSupportActionBar().getCustomView().findViewById(R.id.edtxt_search_key).performClick();
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		Fragment f = activity.getSupportFragmentManager().findFragmentByTag(
				LogUtil.getTag(PoiSearchInputFragment.class));
		assertNotNull(f);
		final View root = ((DialogFragment) f).getDialog().findViewById(android.R.id.list).getRootView();
		EditText box = (EditText) root.findViewById(R.id.edtxt_search_key);
		box.setText("中石化");
		final ListView tips = (ListView) root.findViewById(android.R.id.list);
		assertTrue(AppHost.idleUntil(() -> tips.getAdapter() != null && tips.getAdapter().getCount() >= 2));
		tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);

		assertTrue(AppHost.idleUntil(() -> titles(list).size() == 1));
		assertEquals("[中石化加油站(延安西路)]", titles(list).toString());
	}

	@SuppressWarnings("unchecked")
	private static List<String> titles(ListView list) {
		List<String> names = new ArrayList<String>();
		if (list.getAdapter() == null)
			return names;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof PoiMarkerItem)
				names.add(((PoiMarkerItem<PoiItem>) item).getData().getTitle());
		}
		return names;
	}
}
