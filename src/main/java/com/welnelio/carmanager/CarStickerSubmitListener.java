/*
 * Confirm handler that submits the car sticker application for the post activity. Plate, vehicle
 * code and phone are fixed when the listener is built. The click builds an UpCarStickerRequest
 * from those values and from the activity's car code, frame number and engine number fields. It
 * then runs the request through the activity's request manager, using an ApplyTransferListener
 * with a cancelable progress dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.car.YichetiePostActivity;
import com.welnelio.carmanager.http.reqresp.UpCarStickerRequest;

public class CarStickerSubmitListener implements DialogInterface.OnClickListener {
	final YichetiePostActivity activity;
	private final String plateNumber;
	private final String vehicleCode;
	private final String phone;
	
	public CarStickerSubmitListener(YichetiePostActivity activity, String plateNumber, String vehicleCode, String phone){
		this.activity = activity;
		this.plateNumber = plateNumber;
		this.vehicleCode = vehicleCode;
		this.phone = phone;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The three edit fields are read at click time, so text changed while the dialog was open
		// is sent.
		UpCarStickerRequest upCarStickerRequest = new UpCarStickerRequest(
				0, plateNumber, vehicleCode, "", phone,
				YichetiePostActivity.getCarCodeEdit(activity).getText().toString(), YichetiePostActivity.getCarFrameNoEdit(activity).getText().toString(),
						YichetiePostActivity.getEngineNoEdit(activity).getText().toString());
		activity.getRequestManager().execute(upCarStickerRequest,
				new ApplyTransferListener(activity, YichetiePostActivity.getActivityContext(activity),
						true, "申请移车贴"));
	}
}
