/*
 * Toggles the search screen between list and map through its change menu item and updates the
 * button icon.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.ImageButton;

import com.welnelio.carmanager.search.BaseSearchActivity;

//切换列表和地图的显示
public class ViewModeClickListener implements View.OnClickListener {

	final BaseSearchActivity activity;

	private final ImageButton button;

	public ViewModeClickListener(BaseSearchActivity activity, ImageButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		activity.onOptionsItemSelected(BaseSearchActivity.getChangeMenuItem(activity));
    	// Read after the toggle: while the list shows, the icon offers the map, and the reverse.
    	button.setImageResource(activity.showList ? R.drawable.ic_poi_action_map : R.drawable.ic_poi_action_list);
	}

}
