/*
 * City picker: a full indexed city list whose header rows show the located city and up to three
 * recent cities, plus a second list for search results. onCreate wires the search box to
 * CityKeyListener and SearchTextWatcher2, which call filterCitiesOf, and starts LoadCityTask,
 * which can fill the public lists and recent cities and then call setupHeadersOf. A tap resolves
 * the city name from either list, saves it as the current city and returns it under "city" with
 * RESULT_OK. BACK and HOME open MainActivity instead of returning a result.
 */
package com.welnelio.carmanager.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.FilterListAdapter;
import com.welnelio.carmanager.CityKeyListener;
import com.welnelio.carmanager.SearchTextWatcher2;
import com.welnelio.carmanager.LoadCityTask;
import com.welnelio.carmanager.widget.filterlistview.IndexBarView;
import com.welnelio.carmanager.widget.filterlistview.PinnedHeaderListView;
import com.welnelio.carmanager.CityDatabase;
import com.welnelio.carmanager.CityInfo2;

import java.util.ArrayList;
import java.util.Iterator;

public class ChooseCityActivity extends BaseActivity implements
		OnItemClickListener {

	private PinnedHeaderListView cityListView;
	private PinnedHeaderListView searchResultListView;
	private ProgressBar loadingView;
	private TextView emptyView;
	public ArrayList<Integer> cityIds;
	public ArrayList<String> cityNames;
	private FilterListAdapter cityAdapter;
	private TextView searchBox;
	public ArrayList<CityInfo2> cityItems;
	/**
	 * Replaced through setRecentCities; the last entries count as the most recent, since
	 * setupHeaders shows the tail of the list.
	 */
	private ArrayList<String> recentCities;
	/**
	 * When true, a chosen city is also stored as the selected city in prefs.
	 */
	private boolean fromFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_city_layout);
		loadingView = (ProgressBar) findViewById(R.id.loading_view);
		cityListView = (PinnedHeaderListView) findViewById(R.id.list_view);
		emptyView = (TextView) findViewById(R.id.empty_view);
		searchResultListView = (PinnedHeaderListView) findViewById(R.id.search_list);
		searchBox = (TextView) findViewById(R.id.city_search_box);
		// Starts as an empty list, so setupHeaders can read its size even if setRecentCities is
		// never called.
		if ((this.recentCities == null)) {
			this.recentCities = new ArrayList();
		}
		this.cityItems = new ArrayList();
		searchBox.setOnKeyListener(new CityKeyListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher2(this));
		// Matching uses a case-sensitive substring test on each city name, so for example a query
		// of "an" matches any name that contains "an". An empty query matches every name, but this
		// branch shows the full list and gives the search list an empty adapter. A query with no
		// match shows a toast and leaves the full list visible.
		fromFragment = getIntent().getBooleanExtra("isFromFragment", false);
		cityListView.setOnItemClickListener(this);
		searchResultListView.setOnItemClickListener(this);
		new LoadCityTask(this).execute();
	}

	private void filterCities() {
		String string = searchBox.getText().toString();
		ArrayList<String> ret = new ArrayList<String>();
		Iterator<CityInfo2> ite = cityItems.iterator();
		while (ite.hasNext()) {
			CityInfo2 item = ite.next();
			if (item.getCityName().contains(string)) {
				ret.add(item.getCityName());
			}
		}
		if (string.length() == 0) {
			cityListView.setVisibility(View.VISIBLE);
			searchResultListView.setVisibility(View.GONE);
			FilterListAdapter adapter = new FilterListAdapter(this,
					new ArrayList<String>(), new ArrayList<Integer>(), null,
					null);
			searchResultListView.setAdapter(adapter);
		} else {
			if (ret.size() == 0) {
				ToastUtils.showToast(context, R.string.string_no_city);
				cityListView.setVisibility(View.VISIBLE);
				searchResultListView.setVisibility(View.GONE);
			} else {
				FilterListAdapter adapter = new FilterListAdapter(this, ret,
						new ArrayList<Integer>(), null, null);
				searchResultListView.setAdapter(adapter);
				cityListView.setVisibility(View.GONE);
				searchResultListView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setupHeaders() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Header 0 is the located city. It is followed by min(size, 3) recent-city headers, so 5
		// recent cities give headers for indexes 2, 3 and 4, in that order.
		View currentCityHeader = inflater.inflate(
				R.layout.layout_choose_city_local_header, null, false);
		cityListView.addHeaderView(currentCityHeader);
		TextView currentCity = (TextView) currentCityHeader
				.findViewById(R.id.local_city);
		TextView ofenText = (TextView) currentCityHeader.findViewById(R.id.ofen_text);
		currentCity.setText(prefs.getLocationCity());
		if (recentCities.size() == 0) {
			// The recent-cities label is hidden when there are no recent cities.
			ofenText.setVisibility(View.GONE);
		}
		if (recentCities.size() > 3) {
			for (int i = recentCities.size() - 3; i < recentCities.size(); i++) {
				View localCityHeader = inflater.inflate(
						R.layout.layout_choose_city_current_city_header, null,
						false);
				cityListView.addHeaderView(localCityHeader);
				TextView local_city = (TextView) localCityHeader
						.findViewById(R.id.current_city);
				// Inside this branch the size is more than 3, so this test always holds.
				if (recentCities.size() >= 3) {
					local_city.setText(recentCities.get(i));
				}
			}
		} else {
			for (int i = 0; i < recentCities.size(); i++) {
				View localCityHeader = inflater.inflate(
						R.layout.layout_choose_city_current_city_header, null,
						false);
				cityListView.addHeaderView(localCityHeader);
				TextView local_city = (TextView) localCityHeader
						.findViewById(R.id.current_city);
				local_city.setText(recentCities.get(i));
			}
		}
		// The headers are added before setAdapter, as older ListView versions require.
		cityAdapter = new FilterListAdapter(ChooseCityActivity.this, cityNames,
				cityIds, null, null);
		cityListView.setAdapter(cityAdapter);
		// Set index bar view
		IndexBarView indexBarView = (IndexBarView) inflater.inflate(
				R.layout.layout_filter_listview_index_bar_view, cityListView,
				false);
		indexBarView.setData(cityListView, cityNames, cityIds);
		cityListView.setIndexBarView(indexBarView);
		// Set preview view
		View previewView = inflater
				.inflate(R.layout.layout_filter_listview_preview_view,
						cityListView, false);
		cityListView.setPreviewView(previewView);
		cityListView.setOnScrollListener(cityAdapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String cityname = "";
		// Search-result positions map straight to adapter items.
		if (parent.equals(searchResultListView)) {
			Adapter adapter = parent.getAdapter();
			cityname = (String) adapter.getItem(position);
		} else {
			// In the main list, positions count the headers first: 0 is the located city and 1 to
			// shownCount are the recent cities.
			if (position == 0) {
				cityname = this.prefs.getLocationCity();
			} else {
				// 只显示最近的三个常用城市
				int shownCount = Math.min(this.recentCities.size(), 3);
				// Example: with 5 recent cities, shownCount is 3, and position 2 gives index 5 - 3
				// + 2 - 1 = 3, the second of the headers built for indexes 2, 3 and 4.
				if ((position > 0) && (position <= shownCount)) {
					cityname = (String) this.recentCities.get(this.recentCities.size() - shownCount + position - 1);
				} else {
					// Once headers are added, the list's adapter is a HeaderViewListAdapter whose
					// getItem offsets the position past the headers to reach the city name.
					Adapter adapter = parent.getAdapter();
					cityname = (String) adapter.getItem(position);
				}
			}
		}
		// The name is saved even when it is empty.
		CityDatabase.saveCurrentCity(context,cityname);
		Log.i("1111111", "position = "+position+"cityname = "+cityname);
		// An empty name, for example when no located city is known, leaves the screen open with no
		// result set.
		if (cityname.length() != 0) {
			if (fromFragment){
				prefs.setSelectedCity(cityname);
			}
			Intent intent = new Intent();
			intent.putExtra("city", cityname);
			// The activity finishes only when a name was found.
			setResult(RESULT_OK, intent);
			finish();
			return;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK and HOME both go to MainActivity and close this screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Accessors for CityKeyListener, SearchTextWatcher2 and LoadCityTask.

	public static void filterCitiesOf(ChooseCityActivity a) {
		a.filterCities();
	}

	public static Context getActivityContext(ChooseCityActivity a) {
		return a.context;
	}

	public static TextView getSearchBox(ChooseCityActivity a) {
		return a.searchBox;
	}

	public static void setRecentCities(ChooseCityActivity a, ArrayList<String> cities) {
		// Only the reference is replaced; set this before setupHeadersOf, which reads it when
		// building the headers and when resolving clicks.
		a.recentCities = cities;
	}

	public static void setupHeadersOf(ChooseCityActivity a) {
		a.setupHeaders();
	}

	public static ProgressBar getLoadingView(ChooseCityActivity a) {
		return a.loadingView;
	}

	public static TextView getEmptyView(ChooseCityActivity a) {
		return a.emptyView;
	}

	public static PinnedHeaderListView getCityListView(ChooseCityActivity a) {
		return a.cityListView;
	}
}
