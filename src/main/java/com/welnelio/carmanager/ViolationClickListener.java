package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.http.model.CarInfoItem;

/**
 * Opens the violation inquiry screen for one car when its violation area is tapped. It logs the
 * event and passes the car's row id, nickname, plate number and province prefix as extras. The
 * result comes back to CarportActivity under GET_ILLGEAL_CAR.
 */
class ViolationClickListener implements View.OnClickListener {
    final CarportAdapter adapter;
    private final CarInfoItem carItem;

    ViolationClickListener(CarportAdapter adapter, CarInfoItem carItem) {
        this.adapter = adapter;
        this.carItem = carItem;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent(adapter.context, "violationsQueryGarage");
        Intent intent = new Intent(adapter.context,
                ViolationInquireActivity.class);
        intent.putExtra("car_rowid", carItem.getId());
        intent.putExtra("carName", carItem.getCar_nickname());
        intent.putExtra("carNo", carItem.getCarno());
        intent.putExtra("carnosf", carItem.getCarnosf());
        adapter.activity.startActivityForResult(intent,
                CarportActivity.GET_ILLGEAL_CAR);
    }
}
