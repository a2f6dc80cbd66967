/*
 * Handles the order state reply after a violation payment. The request layer calls
 * onRequestSuccess, which casts the reply to ViolationOrderStateResponse and passes it to
 * handleOrderState. That method runs the base success handling first. When the order state is 3,
 * it opens ViolationInquireActivity and finishes the confirmation activity. Any other state shows
 * the order failed toast. A request failure shows the same toast, unless the inherited isCanceled
 * flag is set.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnelio.carmanager.car.violation.ConfirmationofpaymentVioActivity;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.ViolationOrderStateResponse;

public class OrderStateListener extends DialogRequestListener{
	final ConfirmationofpaymentVioActivity activity;
	
	public OrderStateListener(ConfirmationofpaymentVioActivity activity,Context context,
			boolean cancelable) {
		super(context, cancelable);
		this.activity = activity;
	}
		
	public void handleOrderState(ViolationOrderStateResponse resp){
		super.onRequestSuccess(resp);
		
		//订单状态为3时进入违章查询页面
		if (resp.getVioStateInfo().getOrderstate() == 3) {
			Log.i("111111","request success set order state equals 3");
			Intent intent = new Intent(activity,ViolationInquireActivity.class);
			activity.startActivity(intent);
			// finish comes after startActivity, so pressing back on the inquiry page does not
			// return to the confirmation screen.
			activity.finish();
		} else {
			//提示订单处理失败
			Log.i("TAG", "pay faile set order state equals originalStatus");	
			ToastUtils
			.showToast(
					ConfirmationofpaymentVioActivity.getActivityContext(activity),
					R.string.order_violation_failed);
		}
	}
	
	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (!isCanceled) {			
			ToastUtils
			.showToast(
					ConfirmationofpaymentVioActivity.getActivityContext(activity),
					R.string.order_violation_failed);
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 resp) {
		// The cast assumes the reply is a ViolationOrderStateResponse; any other type throws
		// ClassCastException.
		handleOrderState((ViolationOrderStateResponse)resp);
	}
}
