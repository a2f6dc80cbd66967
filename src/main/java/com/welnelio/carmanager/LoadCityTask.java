/*
 * Background loader for the city picker. onPreExecute shows the loading view, doInBackground reads
 * the recent and top-level cities from CityDatabase, and onPostExecute rebuilds the activity's
 * cityItems, cityNames and cityIds before passing on the recent cities and building the headers.
 */
package com.welnelio.carmanager;

import android.os.AsyncTask;
import android.view.View;

import com.welnelio.carmanager.car.ChooseCityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the city list and the recent cities from city.db off the UI thread, then fills the city
 * picker: a letter header before each group of cities, the positions of those headers, and the
 * recent-city header rows.
 */
public class LoadCityTask extends AsyncTask<String, Integer, List<CityInfo2>> {
	final ChooseCityActivity activity;
	/**
	 * Written on the background thread and read in onPostExecute, which AsyncTask runs only after
	 * doInBackground returns.
	 */
	private ArrayList<String> recentCities;

	public LoadCityTask(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		ChooseCityActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
		ChooseCityActivity.getCityListView(activity).setVisibility(View.GONE);
		ChooseCityActivity.getEmptyView(activity).setVisibility(View.GONE);
	}

	@Override
	protected List<CityInfo2> doInBackground(String... params) {
		recentCities = CityDatabase.getRecentCities(ChooseCityActivity.getActivityContext(activity));
		return CityDatabase.getTopLevelCities(ChooseCityActivity.getActivityContext(activity));
	}

	@Override
	protected void onPostExecute(List<CityInfo2> cities) {
		ChooseCityActivity.getLoadingView(activity).setVisibility(View.GONE);
		// A null or empty result shows the empty view and leaves the list hidden and the
		// activity's earlier lists untouched.
		if (cities == null || cities.size() == 0) {
			ChooseCityActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			return;
		}
		activity.cityItems = new ArrayList<CityInfo2>(cities);
		activity.cityNames = new ArrayList<String>();
		activity.cityIds = new ArrayList<Integer>();
		// Expects the cities to be grouped by sort key: a key that appears again later starts a
		// second header.
		String lastLetter = "";
		for (CityInfo2 city : cities) {
			// Uppercased so that keys "b" and "B" share one header; a null key becomes an empty
			// header.
			String letter = city.getSortKey() == null ? "" : city.getSortKey().toUpperCase(Locale.getDefault());
			if (!letter.equals(lastLetter)) {
				// The header's position is the index the letter is about to take in cityNames. For
				// example, cities A1, A2 and B1 give names [A, A1, A2, B, B1] and ids [0, 3].
				activity.cityIds.add(activity.cityNames.size());
				activity.cityNames.add(letter);
				lastLetter = letter;
			}
			activity.cityNames.add(city.getCityName());
		}
		ChooseCityActivity.setRecentCities(activity, recentCities);
		ChooseCityActivity.setupHeadersOf(activity);
		ChooseCityActivity.getCityListView(activity).setVisibility(View.VISIBLE);
	}
}
