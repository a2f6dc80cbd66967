/*
 * Handles the reply to an add-car request started from CarDetailActivity, reading and changing the
 * activity's car through its static accessors. Result code "00000" either starts the car icon
 * upload or saves the car locally and calls finishSave. Any other code, or a failed request, shows
 * a save-failed toast.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.util.Log;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.AddCarRespone;

public class AddCarLogRequestListener extends DialogRequestListener {

	final CarDetailActivity activity ;

	public AddCarLogRequestListener( CarDetailActivity activity) {
		super(CarDetailActivity.getActivityContext(activity), true);
		this.activity = activity;
	}

	public void handleAddCarResponse(AddCarRespone response) {

		// Only the exact string "00000" counts as success; any other code, null included, goes to
		// the toast branch.
		if ("00000".equals(response.getResultcode())) {
			// When an upload is pending and a picture path is set, the local save is left to
			// UpdateCarIconRequestListener, which saves after the upload returns.
			if (CarDetailActivity.needsIconUpload(activity)
					&& !TextUtils
							.isEmpty(CarDetailActivity.getCarInfo(activity).getCar_pic())) {
				CarDetailActivity.uploadCarIcon(activity);
			} else {
				CarInfoDao helper = new CarInfoDao();
				// An id above -1 takes the setDefault path; -1 or lower inserts a new record.
				if (CarDetailActivity.getCarInfo(activity).getId() > -1) {
					helper.setDefault(CarDetailActivity.getActivityContext(activity),
							CarDetailActivity.getCarInfo(activity));
				} else {
					helper.insert(CarDetailActivity.getActivityContext(activity),
							CarDetailActivity.getCarInfo(activity));
				}
				CarDetailActivity.finishSave(activity);
			}
		} else {
			Log.e("AddCarRespone", "===================++++++++++++++++");
			ToastUtils.showToastText(CarDetailActivity.getActivityContext(activity),
					"保存失败!");
		}
		// Reached on both branches, so the superclass sees every response after it has been
		// handled.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {

		super.onRequestProgressUpdate(progress);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast assumes the request returns an AddCarRespone; any other type throws
		// ClassCastException.
		handleAddCarResponse((AddCarRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		Log.e("spiceExcepti", "===================++++++++++++++++");
		ToastUtils.showToastText(CarDetailActivity.getActivityContext(activity), "保存失败!");
		super.onRequestFailure(error);
	}

}
