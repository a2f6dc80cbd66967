/*
 * Handles the server reply to deleting one car. On a "00000" code it removes the car from the
 * local store and from the adapter at the stored position, then shows a success message. If no
 * cars remain it closes the screen; otherwise it re-sends and re-marks the default car at the
 * activity's default index when that index is still in range. Both failure codes and failed
 * requests show a failure message.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

public class DeleteCarRequestListener extends DialogRequestListener {
    final CarportActivity activity;
    /**
     * Index of the car to remove. The caller sets it when the request is issued, and it is not
     * adjusted if the list changes before the reply arrives.
     */
    private int position;

    public DeleteCarRequestListener(CarportActivity carportActivity,
            Context context, int position, boolean showDialog) {
        super(context, showDialog);
        this.activity = carportActivity;
        this.position = position;
    }

    public void handleDeleteResponse(BasalResponse response) {

        if ("00000".equals(response.getResultcode())) {
            CarItemWrapper wrapper = CarportActivity.getCarAdapter(activity).getItemWrapper(position);
            // The local record is deleted before the row is removed, so the position must still
            // point at the deleted car.
            CarportActivity.getCarDao(activity).delete(CarportActivity.getActivityContext(activity),
                    wrapper.getCarInfo());
            CarportActivity.getCarAdapter(activity).removeAt(position);
            ToastUtils.showToastText(CarportActivity.getActivityContext(activity),
                    "删除成功!");
            // Removing the last car closes the screen and skips the default-car step below.
            int defaultIndex = CarportActivity.getDefaultCarIndex(activity);
            if (CarportActivity.getCarAdapter(activity).getCount() == 0) {
                defaultIndex = -1;
                activity.finish();
            }

            // A negative default index, or one past the shrunk list, skips re-sending the default.
            if (defaultIndex >= 0 && defaultIndex < CarportActivity.getCarAdapter(activity).getCount()) {
                // Example: with default index 1 and two cars left, the car now at index 1 is sent
                // as the default update and then flagged as default in the adapter.
                CarportActivity.updateCarAt(activity, 
                        CarportActivity.getCarAdapter(activity).getItemWrapper(defaultIndex)
                                .getCarInfo(), defaultIndex);
                CarportActivity.getCarAdapter(activity).setDefaultCar(defaultIndex);
            }

        } else {
            ToastUtils.showToastText(CarportActivity.getActivityContext(activity),
                    "删除失败!");
        }
        super.onRequestSuccess(response);
    }

    @Override
    public void onRequestFailure(RequestError err) {
        // A failed request gets the same message as a failure result code.
        ToastUtils.showToastText(CarportActivity.getActivityContext(activity),
                "删除失败!");
        super.onRequestFailure(err);
    }

    @Override
    public void onRequestProgressUpdate(RequestProgress progress) {

        super.onRequestProgressUpdate(progress);

    }

    @Override
    public void onRequestSuccess(BaseResponse2 param) {
        BasalResponse resp = (BasalResponse) param;
        handleDeleteResponse(resp);

    }
}
