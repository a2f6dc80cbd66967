/*
 * Handles the reply to a car icon upload from CarDetailActivity. On success it stores the image
 * URL built from the reply on the car, then saves the car locally. It then refreshes and reloads
 * the activity's image loader. A failed reply shows a toast. finishSave runs after either reply.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.reqresp.UpUserCarIconRespone;

public class UpdateCarIconRequestListener extends DialogRequestListener {
	
	final CarDetailActivity activity;

	public UpdateCarIconRequestListener(CarDetailActivity activity) {
		super(CarDetailActivity.getActivityContext(activity), true);
		this.activity = activity;

	}

	public void handleUpUserCarIconResponse(UpUserCarIconRespone response) {
		if (response.isSuccess()) {
			// The stored picture becomes the server URL built from the reply's info, replacing the
			// picture path the upload started from.
			CarDetailActivity.getCarInfo(activity).setCar_pic(UrlConfig.getUserCarImageUrl(response.getInfo()));
			CarInfoDao helper = new CarInfoDao();
			// An id above -1 goes through setDefault; -1 or lower is inserted as new.
			if (CarDetailActivity.getCarInfo(activity).getId() > -1) {
				helper.setDefault(CarDetailActivity.getActivityContext(activity),
						CarDetailActivity.getCarInfo(activity));
			} else {
				helper.insert(CarDetailActivity.getActivityContext(activity),
						CarDetailActivity.getCarInfo(activity));
			}
			// refresh runs before reload so the loader fetches the new picture URL.
			CarDetailActivity.getCarImageLoader(activity).refresh();
			CarDetailActivity.getCarImageLoader(activity).reload();
		} else {
			ToastUtils.showToastText(CarDetailActivity.getActivityContext(activity),
					"保存失败!");
		}
		 // Runs whether or not the upload succeeded, so the save flow ends in both cases.
		 CarDetailActivity.finishSave(activity);
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		super.onRequestProgressUpdate(progress);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// Throws ClassCastException if the reply is not an UpUserCarIconRespone.
		handleUpUserCarIconResponse((UpUserCarIconRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		// A failed request only shows the toast; finishSave is not called on this path.
		ToastUtils.showToastText(CarDetailActivity.getActivityContext(activity), "保存失败!");
		super.onRequestFailure(error);
	}

}
