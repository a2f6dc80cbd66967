/*
 * Handles the server reply to a car request made from the car list screen. On a "00000" result
 * code it takes the car at the stored list position, marks it as the default in the local store,
 * and resets the activity's default-car index to -1. Every reply, whatever its code, is then
 * passed on to the dialog listener's success handling.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.reqresp.AddCarRespone;

/**
 * 描述： 车辆添加请求监听类<br />
 */

public class AddCarListener extends DialogRequestListener {

    final CarportActivity activity;
    /**
     * Adapter index that is read only when the reply arrives, so the list must not shift between
     * sending the request and handling the reply.
     */
    private int position;

    public AddCarListener(CarportActivity activity, int position) {
        super(CarportActivity.getActivityContext(activity), true);
        this.activity = activity;
        this.position = position;
    }

    public void handleAddResponse(AddCarRespone response) {
        if ("00000".equals(response.getResultcode())) {
            CarItemWrapper carItemWrapper = CarportActivity.getCarAdapter(activity)
                    .getItemWrapper(position);
            CarInfoItem car = carItemWrapper.getCarInfo();
            CarportActivity.getCarDao(activity).setDefault(CarportActivity.getActivityContext(activity),
                    car);
            CarportActivity.setDefaultCarIndex(activity, -1);
        }
        super.onRequestSuccess(response);
    }

    @Override
    public void onRequestFailure(RequestError err) {
        super.onRequestFailure(err);
    }

    @Override
    public void onRequestProgressUpdate(RequestProgress progress) {
        super.onRequestProgressUpdate(progress);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 param) {
        AddCarRespone resp = (AddCarRespone) param;
        handleAddResponse(resp);
    }
}
