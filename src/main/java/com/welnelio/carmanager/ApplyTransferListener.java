/*
 * Reports the result of the car sticker application request to the post activity. The request
 * layer calls onRequestSuccess, which casts the reply to BasalResponse and passes it to
 * handleResponse; handleResponse runs the base success handling first. A successful reply shows
 * the fixed mailing notice, a non-success reply shows the server's message, and a null reply shows
 * a toast. Both alert buttons finish the activity. Cancellation and request failure each show a
 * toast.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.car.YichetiePostActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

public final class ApplyTransferListener extends DialogRequestListener {
	final YichetiePostActivity activity;
	
	public ApplyTransferListener(YichetiePostActivity activity, Context context, boolean cancelable, String message) {
		super(context, cancelable, message);
		this.activity = activity;
	}
	
	public void handleResponse(BasalResponse resp){
		super.onRequestSuccess(resp);
		
		// isCanceled is inherited from DialogRequestListener; while it is set, no alert or toast
		// is shown for the reply.
		if(!isCanceled){
			if(resp != null && resp.isSuccess()){
				CustomAlertDialog.create(activity).setMessage("移车贴将在5个工作日内" + "\r\n" + "寄出，请耐心等待").setPositiveButton(new ApplySuccessClickListener(this)).show();
			} else if(resp != null){
				CustomAlertDialog.create(activity).setMessage(resp.getMessage()).setPositiveButton(new ApplyFailureClickListener(this)).show();
			} else{
				ToastUtils.showToastText(YichetiePostActivity.getActivityContext(activity), "申请失败");
			}
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		ToastUtils.showToastText(YichetiePostActivity.getActivityContext(activity), "申请失败");
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if(!isCanceled){
			ToastUtils.showToastText(YichetiePostActivity.getActivityContext(activity), "申请取消");
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 resp) {
		// The cast assumes the request run with this listener returns a BasalResponse; any other
		// type throws ClassCastException here.
		handleResponse((BasalResponse)resp);
	}
}
