/*
 * Close-button handler that dismisses the activity's date dialog and then clears the reference to
 * it.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.view.View;

import com.welnelio.carmanager.car.CarDetailActivity;

public class CarDetailDialogCloseListener implements android.view.View.OnClickListener{
	final CarDetailActivity activity;
	public CarDetailDialogCloseListener(CarDetailActivity activity) {
        this.activity =activity;
    }
	@Override
	public void onClick(View v) {
		// The activity's date dialog must be non-null when clicked, or this throws.
		CarDetailActivity.getDatePopup(activity).dismiss();
	    CarDetailActivity.setDatePopup(activity, (Dialog) null);
	}

}
