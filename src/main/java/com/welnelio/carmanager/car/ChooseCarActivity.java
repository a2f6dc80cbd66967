/*
 * Brand picker built on a pinned-header list with an alphabetic index bar, together with a
 * FrameFragmentView that holds sliding brand and series panels. onCreate sets up those panels and
 * starts LoadBrandsTask; the public brandIds, brandNames and brandIdToName fields must be filled
 * before setupBrandListOf runs, because setupBrandList passes them to the adapter and the index
 * bar. Tapping a row marks it and asks the frame to show the panel for that brand, and Back closes
 * the open panels in order before it leaves.
 */
package com.welnelio.carmanager.car;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.FilterListAdapter;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.view.FrameFragmentView;
import com.welnelio.carmanager.LoadBrandsTask;
import com.welnelio.carmanager.widget.filterlistview.IndexBarView;
import com.welnelio.carmanager.widget.filterlistview.PinnedHeaderListView;
import com.welnelio.carmanager.CarDatabaseQuery;

import java.util.ArrayList;
import java.util.Map;

public class ChooseCarActivity extends BaseActivity implements
		OnItemClickListener {

	private PinnedHeaderListView brandListView;
	private ProgressBar loadingView;
	private TextView emptyView;
	private FrameFragmentView frameView;
	/**
	 * These public lists are read by setupBrandList; onItemClick indexes brandNames directly by
	 * list position.
	 */
	public ArrayList<Integer> brandIds;
	public ArrayList<String> brandNames;
	public Map<Integer, String> brandIdToName;
	private FilterListAdapter brandAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_car_layout);
		frameView = (FrameFragmentView) findViewById(R.id.frame);
		loadingView = (ProgressBar) findViewById(R.id.loading_view);
		brandListView = (PinnedHeaderListView) findViewById(R.id.first_list_view);
		emptyView = (TextView) findViewById(R.id.empty_view);
		frameView.initBrandList(this, R.layout.car_brand_list_layout);
		frameView.initSeriesList(this, R.layout.car_brand_list_layout);
		// Loading happens off the UI thread; the task gets null as its second argument and reaches
		// the views through the static accessors below.
		new LoadBrandsTask(this, null).execute();
	}

	/**
	 * Each of the three panel helpers makes exactly one of its three views visible and hides the
	 * other two.
	 */
	private void showSecondPanel(View brandPanel, View seriesPanel,
			View carCarePanel) {
		brandPanel.setVisibility(View.GONE);
		seriesPanel.setVisibility(View.VISIBLE);
		carCarePanel.setVisibility(View.GONE);
	}

	private void showFirstPanel(View panel_1, View panel_2, View panel_3) {
		panel_1.setVisibility(View.VISIBLE);
		panel_2.setVisibility(View.GONE);
		panel_3.setVisibility(View.GONE);
	}

	private void showThirdPanel(View panel_1, View panel_2, View panel_3) {
		panel_1.setVisibility(View.GONE);
		panel_2.setVisibility(View.GONE);
		panel_3.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// The series panel closes first, then the brand panel, and only when neither is open does
		// Back finish the activity.
		if (frameView.seriesListVisible) {
			frameView.hideSeriesList();
		} else if (frameView.brandListVisible) {
			frameView.hideBrandList();
		} else {
			finish();
		}
	}

	private void setupBrandList() {
		// The same adapter also serves as the scroll listener further down, which is how the
		// pinned header and index can follow scrolling.
		brandAdapter = new FilterListAdapter(ChooseCarActivity.this, brandNames,
				brandIds, brandIdToName, "brand");
		brandListView.setAdapter(brandAdapter);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Set headerview
		View headerView = inflater.inflate(
				R.layout.layout_filter_listview_section_row_view, brandListView,
				false);
		brandListView.setPinnedHeaderView(headerView);
		// Set index bar view
		IndexBarView indexBarView = (IndexBarView) inflater.inflate(
				R.layout.layout_filter_listview_index_bar_view, brandListView,
				false);
		// The index bar gets the same name and id lists as the adapter, so both must stay in the
		// same order.
		indexBarView.setData(brandListView, brandNames, brandIds);
		brandListView.setIndexBarView(indexBarView);
		// Set preview view
		View previewView = inflater
				.inflate(R.layout.layout_filter_listview_preview_view,
						brandListView, false);
		brandListView.setPreviewView(previewView);
		brandListView.setOnScrollListener(brandAdapter);
		brandListView.setOnItemClickListener(this);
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
		// The brand id is looked up by name in the car database rather than taken from brandIds at
		// the same position.
		brandAdapter.setSelectedPosition(position);
		CarDatabaseQuery query = new CarDatabaseQuery();
		frameView.showBrandList(brandNames.get(position),
				query.getBrandIdByName(context, brandNames.get(position)));
	}

	// Accessors for LoadBrandsTask.

	public static Context getActivityContext(ChooseCarActivity a) {
		return a.context;
	}

	public static PinnedHeaderListView getBrandListView(ChooseCarActivity a) {
		return a.brandListView;
	}

	public static ProgressBar getLoadingView(ChooseCarActivity a) {
		return a.loadingView;
	}

	public static TextView getEmptyView(ChooseCarActivity a) {
		return a.emptyView;
	}

	public static void setupBrandListOf(ChooseCarActivity a) {
		a.setupBrandList();
	}

	public static void showFirstPanelOf(ChooseCarActivity a, View v1, View v2, View v3) {
		a.showFirstPanel(v1, v2, v3);
	}

	public static void showSecondPanelOf(ChooseCarActivity a, View v1, View v2, View v3) {
		a.showSecondPanel(v1, v2, v3);
	}

	public static void showThirdPanelOf(ChooseCarActivity a, View v1, View v2, View v3) {
		a.showThirdPanel(v1, v2, v3);
	}
}
