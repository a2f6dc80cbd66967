/*
 * Handles taps in the post activity's province grid. Positions 0 to 31 copy the province name into
 * the top text and hide the grid. Position 35 only hides the grid. Positions 32 to 34 and those
 * above 35 do nothing. These are the same positions StringArrayAdapter labels.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.car.YichetiePostActivity;

public class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final YichetiePostActivity activity;
	
	public ProvinceItemClickListener(YichetiePostActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (position < 32) {
			YichetiePostActivity.getTopText(activity).setText(YichetiePostActivity.getProvinceNames(activity)[position]);
			YichetiePostActivity.getProvinceLayout(activity).setVisibility(View.GONE);
		} else if (position == 35) {
			YichetiePostActivity.getProvinceLayout(activity).setVisibility(View.GONE);
		}	
	}
}
