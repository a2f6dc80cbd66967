/*
 * Handles the reply to an add-car request from CarDetailActivity, changing the activity's car
 * through its static accessors. On result code "00000" it sets car_scflag to 1 and copies uc_id
 * from the reply into the car. It then uploads the icon or saves the car locally and calls
 * finishSave. Other codes and failed requests show a toast.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.AddCarRespone;

public class AddCarRequestListener extends DialogRequestListener {

	final CarDetailActivity activity;

	public AddCarRequestListener(CarDetailActivity activity) {
		super(CarDetailActivity.getActivityContext(activity), true);
		this.activity = activity;
	}

	public void handleAddCarResponse(AddCarRespone response) {

		if ("00000".equals(response.getResultcode())) {
			// Both fields are set before either branch below, so the uploaded or stored car
			// already has the server's uc_id.
			CarDetailActivity.getCarInfo(activity).setCar_scflag(1);
			CarDetailActivity.getCarInfo(activity).setUc_id(
					response.getInfo().getUc_id());
			// With an upload pending and a non-empty picture path, saving is left to the upload's
			// listener.
			if (CarDetailActivity.needsIconUpload(activity)
					&& !TextUtils.isEmpty(CarDetailActivity.getCarInfo(activity).getCar_pic())) {
				CarDetailActivity.uploadCarIcon(activity);
			} else {
				CarInfoDao helper = new CarInfoDao();
				// An id above -1 updates through setDefault; otherwise the car is inserted.
				if (CarDetailActivity.getCarInfo(activity).getId() > -1) {
					helper.setDefault(CarDetailActivity.getActivityContext(activity),
							CarDetailActivity.getCarInfo(activity));
				} else {
					helper.insert(CarDetailActivity.getActivityContext(activity), CarDetailActivity.getCarInfo(activity));
				}
				CarDetailActivity.finishSave(activity);
			}
		} else {
			ToastUtils.showToastText(CarDetailActivity.getActivityContext(activity),
					"保存失败！请稍候再试");
		}
		// Runs for success and failure codes alike, after handling.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// A response that is not an AddCarRespone throws ClassCastException here.
		handleAddCarResponse((AddCarRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		ToastUtils.showToastText(CarDetailActivity.getActivityContext(activity), "保存失败!");
		super.onRequestFailure(error);
	}
}
