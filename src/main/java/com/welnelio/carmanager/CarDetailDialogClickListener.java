/*
 * Dialog button handler that opens CarDetailActivity for the car currently shown in
 * ViolationInquireActivity, passing that car's id under the "car_info" extra, and then closes the
 * dialog it was clicked in.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.content.Intent;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;

public class CarDetailDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final ViolationInquireActivity activity;

	public CarDetailDialogClickListener(ViolationInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(ViolationInquireActivity.getContext(activity), CarDetailActivity.class);
		intent.putExtra("car_info", ViolationInquireActivity.getCarInfo(activity).getId());
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
