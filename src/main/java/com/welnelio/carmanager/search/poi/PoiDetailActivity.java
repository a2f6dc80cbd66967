/*
 * Opens the POI detail screen with the activity_poi_detail layout and reads nothing from its
 * starting intent.
 */
package com.welnelio.carmanager.search.poi;

import android.os.Bundle;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;

public class PoiDetailActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poi_detail);
	}
}
