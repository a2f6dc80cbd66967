/*
 * Applies a drag-and-drop reorder to the car list by removing the dragged wrapper and reinserting
 * it at the drop index. When either end of the move is index 0, the car now at the top becomes the
 * default, both in the adapter and in the local store, and the screen switches to edit mode.
 */
package com.welnelio.carmanager;

import android.util.Log;

import com.welnelio.carmanager.car.CarportActivity;

class CarDropListener implements DropListener {
    final LoadCarsTask loadCarsTask;

    CarDropListener(LoadCarsTask task) {
        loadCarsTask = task;
    }

    @Override
    public void onDrop(int from, int to) {
        if (from != to) {
            Log.i("setDropListener111111", "from = " + from + " to = " + to);
            CarItemWrapper item = CarportActivity.getCarAdapter(loadCarsTask.activity).getItemWrapper(from);
            CarportActivity.getCarAdapter(loadCarsTask.activity).removeItem(item);
            CarportActivity.getCarAdapter(loadCarsTask.activity).addItemAt(item, to);
            // Example: dragging from 3 to 0 makes the dragged car the default, while dragging from
            // 0 to 2 makes the car that was at index 1 the default.
            if (from == 0 || to == 0) {
                EventLogger.logEvent(CarportActivity.getActivityContext(loadCarsTask.activity), "carEditDefault");
                CarItemWrapper carItemWrapper = CarportActivity.getCarAdapter(loadCarsTask.activity).getItemWrapper(0);
                Log.i("11111111", carItemWrapper.getCarInfo().toString());
                CarportActivity.getCarAdapter(loadCarsTask.activity).setDefaultCar(0);
                CarportActivity.getCarDao(loadCarsTask.activity).setDefault(loadCarsTask.activity.getBaseContext(),
                        carItemWrapper.getCarInfo());

                CarportActivity.setEditMode(loadCarsTask.activity, true);
            }
            CarportActivity.getCarAdapter(loadCarsTask.activity).notifyDataSetChanged();
        }
    }
}
