/*
 * Dialog button handler that dismisses the dialog and then passes the list given at construction
 * to CarportActivity.addCarsOf, whichever button was pressed.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.CarportActivity;

import java.util.List;

public class CarportDeleteClickListener implements DialogInterface.OnClickListener {

    final CarportActivity activity;

    private final List carList;

    public CarportDeleteClickListener(CarportActivity activity, List carList) {
        this.activity = activity;
        this.carList = carList;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
        // The list is held, not copied, so later changes by the caller show up here.
        CarportActivity.addCarsOf(activity, carList);
    }

}
