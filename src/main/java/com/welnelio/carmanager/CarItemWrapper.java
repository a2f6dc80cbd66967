/*
 * Pairs one car record with a selection flag for the car list. LoadCarsTask creates each wrapper,
 * and CarportAdapter clears the flags.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.model.CarInfoItem;

public class CarItemWrapper {
    final CarportActivity activity;
    /**
     * Null until setCarInfo is called. The adapter reads it for every row, so each wrapper placed
     * in a list needs it set first.
     */
    private CarInfoItem carInfo;
    private boolean selected;

    public CarItemWrapper(CarportActivity carportActivity) {
        this.activity = carportActivity;
        this.carInfo = null;
        this.selected = false;
    }

    public CarInfoItem getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoItem carInfo) {
        this.carInfo = carInfo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
