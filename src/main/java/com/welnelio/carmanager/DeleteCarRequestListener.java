package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

/**
 * Handles the server reply to a car delete request for the row at position.
 */
public class DeleteCarRequestListener extends DialogRequestListener {
    final CarportActivity activity;
    private int position;

    public DeleteCarRequestListener(CarportActivity carportActivity,
            Context context, int position, boolean showDialog) {
        super(context, showDialog);
        this.activity = carportActivity;
        this.position = position;
    }

    public void handleDeleteResponse(BasalResponse response) {

        // Result code "00000" means success.
        if ("00000".equals(response.getResultcode())) {
            CarItemWrapper wrapper = CarportActivity.getCarAdapter(activity).getItemWrapper(position);
            // The local record is deleted before the row is removed, so the position must still
            // point at the deleted car.
            CarportActivity.getCarDao(activity).delete(CarportActivity.getActivityContext(activity),
                    wrapper.getCarInfo());
            CarportActivity.getCarAdapter(activity).removeAt(position);
            ToastUtils.showToastText(CarportActivity.getActivityContext(activity),
                    "删除成功!");
            // Removing the last car closes the screen, but the default-car step below still runs.
            if (CarportActivity.getCarAdapter(activity).getCount() == 0) {
                activity.finish();
            }

            // A negative default index skips re-sending the default; otherwise the index must be
            // valid after the removal.
            if (CarportActivity.getDefaultCarIndex(activity) >= 0) {
                CarportActivity.updateCarAt(activity, 
                        CarportActivity.getCarAdapter(activity).getItemWrapper(CarportActivity.getDefaultCarIndex(activity))
                                .getCarInfo(), CarportActivity.getDefaultCarIndex(activity));
                CarportActivity.getCarAdapter(activity).setDefaultCar(CarportActivity.getDefaultCarIndex(activity));
            }

        } else {
            ToastUtils.showToastText(CarportActivity.getActivityContext(activity),
                    "删除失败!");
        }
        // Called on both branches so the base class can close its dialog.
        super.onRequestSuccess(response);
    }

    @Override
    public void onRequestFailure(RequestError err) {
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
