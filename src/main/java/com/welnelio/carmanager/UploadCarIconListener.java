/*
 * Handles the reply to uploading one car's picture during binding. A successful upload replaces
 * the car's picture with the server image URL. In every case the car is saved locally, and once
 * the activity's pending counter reaches its unbound count, the session is marked correlated and
 * the list is refreshed.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.reqresp.UpUserCarIconRespone;

public class UploadCarIconListener extends DialogRequestListener {

    final CarportActivity activity;
    private CarInfoItem carInfo;

    public UploadCarIconListener(CarportActivity activity, CarInfoItem carInfo) {
        super(CarportActivity.getActivityContext(activity), true);
        this.activity = activity;
        this.carInfo = carInfo;
    }

    public void handleUploadResponse(UpUserCarIconRespone response) {
        if (response.isSuccess()) {
            carInfo.setCar_pic(UrlConfig.getUserCarImageUrl(response.getInfo()));
        }
        // This check runs even when the upload fails, so a failed picture still lets the list
        // refresh after the last car is bound.
        if (CarportActivity.getPendingPosition(activity) >= CarportActivity.getUnboundCount(activity)) {
            CarportActivity.getSessionInfo(activity).setCorrelated(true);
            CarportActivity.refreshCars(activity);
        }
        CarportActivity.getCarDao(activity).update(
                CarportActivity.getActivityContext(activity), carInfo);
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
        UpUserCarIconRespone resp = (UpUserCarIconRespone) param;
        handleUploadResponse(resp);
    }

}
