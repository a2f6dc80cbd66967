/*
 * Click listener that dismisses the Dialog given at construction, whatever view was clicked.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.view.View;

import com.welnelio.carmanager.car.CarDetailActivity;

public class DismissClickListener2 implements View.OnClickListener {
    final CarDetailActivity activity;

    private final Dialog dialog;

    public DismissClickListener2(CarDetailActivity activity,
    		Dialog dialog) {
    	this.activity=activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
