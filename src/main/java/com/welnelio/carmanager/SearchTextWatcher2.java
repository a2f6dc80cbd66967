/*
 * Re-filters the city list after every edit of the search field by calling
 * ChooseCityActivity.filterCitiesOf. The other two TextWatcher callbacks do nothing.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextWatcher;

import com.welnelio.carmanager.car.ChooseCityActivity;

/**
 * Filters the city picker's list as the search text changes.
 */
public class SearchTextWatcher2 implements TextWatcher {
	final ChooseCityActivity activity;

	public SearchTextWatcher2(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The edited text is not passed on; filterCitiesOf receives only the activity.
		ChooseCityActivity.filterCitiesOf(activity);
	}
}
