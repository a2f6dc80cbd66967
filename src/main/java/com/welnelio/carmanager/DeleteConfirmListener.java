package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.model.CarInfoItem;

/**
 * Performs the delete and, if the deleted car was the default, passes the default flag on to
 * another car.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;
    private final CarInfoItem carItem;
    private final int position;

    DeleteConfirmListener(DeleteClickListener parent, CarInfoItem carItem, int position) {
        this.parent = parent;
        this.carItem = carItem;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        CarportActivity.removeCarAt(parent.adapter.activity,  carItem, position);
        // The count is read after removeCarAt, so this only runs when more than one car remains.
        if (carItem.getUc_isdefault() == 1 && parent.adapter.getCount() > 1) {

            if (position == 0) {

                // For position 0, the default goes to the next car: a server car (uc_id > 0) stays
                // in the list until the delete reply, so the next car is at index 1; a local car is
                // already removed, so it is at index 0, which the update is sent for.
                int next = carItem.getUc_id() > 0 ? position + 1 : position;
                CarportActivity.getCarAdapter(parent.adapter.activity).setDefaultCar(next);
                CarportActivity.updateCarAt(parent.adapter.activity,  CarportAdapter.getItems(parent.adapter).get(
                        position).getCarInfo(), position);

            } else {
                CarportActivity.getCarAdapter(parent.adapter.activity).setDefaultCar(position - 1);
                CarportActivity.updateCarAt(parent.adapter.activity,  CarportAdapter.getItems(parent.adapter).get(
                        position - 1).getCarInfo(), position - 1);
            }

        }
    }
}
