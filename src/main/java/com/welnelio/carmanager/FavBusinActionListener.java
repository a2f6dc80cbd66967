/*
 * Click handler that calls FavBusinActivity's static refreshTabs helper for its activity whenever
 * its view is clicked.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.search.busin.FavBusinActivity;

public class FavBusinActionListener implements View.OnClickListener{

	final FavBusinActivity activity;
	
	public FavBusinActionListener(FavBusinActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public void onClick(View v) {
		FavBusinActivity.refreshTabs(activity);
	}

}
