/*
 * Row-click handler for the activity's option list: a position below 32 copies that option into
 * the detail text and hides the popup, 35 only hides it, and other positions do nothing.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.car.CarDetailActivity;

public class CarDetailItemClickListener implements AdapterView.OnItemClickListener{
	
	final CarDetailActivity activity;
	public CarDetailItemClickListener(CarDetailActivity activity) {
        this.activity =activity;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position < 32) {
			// The position indexes the activity's option array, so that array needs more than the
			// clicked position's entries.
			CarDetailActivity.getDetailTextView(activity).setText(CarDetailActivity.getOptionItems(activity)[position]);
			CarDetailActivity.getOptionPopup(activity).setVisibility(View.GONE);
		}else if(position==35){
			CarDetailActivity.getOptionPopup(activity).setVisibility(View.GONE);
		}
		
	}

}
