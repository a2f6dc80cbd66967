/*
 * Dialog button handler that marks the user session as correlated, deletes each listed car from
 * the activity's car DAO and then dismisses the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.model.CarInfoItem;

import java.util.List;

public class CarportSaveClickListener implements DialogInterface.OnClickListener {
    final CarportActivity activity;
    private final List  items;
    public CarportSaveClickListener(CarportActivity activity, List items) {
    	this.activity = activity;
        this.items = items;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	// The bind prompt is answered: it is not shown again.
    	CarportActivity.getUserSession(activity).setCorrelated(true);
        // An unchecked cast: an element that is not a CarInfoItem throws ClassCastException
        // mid-loop, after earlier deletions have already run.
        for (CarInfoItem item : (List<CarInfoItem>) items) {
        	CarportActivity.getCarDao(activity).delete(
            		CarportActivity.getActivityContext(activity), item);
        }
        // The dialog is dismissed only after all deletions finish.
        dialog.dismiss();
    }

}
