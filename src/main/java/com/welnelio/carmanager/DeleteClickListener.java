/*
 * Handles a tap on a row's delete icon by asking for confirmation. The confirm button runs the
 * removal for the car and position captured at bind time; the cancel button does nothing.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.CarInfoItem;

class DeleteClickListener implements View.OnClickListener {
    final CarportAdapter adapter;
    private final CarInfoItem carItem;
    private final int position;

    DeleteClickListener(CarportAdapter carportAdapter, CarInfoItem carInfo,
            int position) {
        this.adapter = carportAdapter;
        this.carItem = carInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        CustomAlertDialog.create(adapter.activity)
                .setMessage("确认删除？")
                .setPositiveButton(
                        new DeleteConfirmListener(this, carItem, position))
                .setNegativeButton(new DeleteCancelListener(this))
                .show();
    }

}
