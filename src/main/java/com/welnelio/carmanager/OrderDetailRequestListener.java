/*
 * Request listener for an order-detail fetch on GoodsListDetailActivity. A successful reply is
 * cast to GetOrderDetailResponse, and its order detail is stored on the activity and then applied
 * to the screen. A failure that was not canceled shows the request-error toast.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailResponse;
import com.welnelio.carmanager.mall.GoodsListDetailActivity;

public class OrderDetailRequestListener extends DialogRequestListener {

	final GoodsListDetailActivity activity;

	public OrderDetailRequestListener(GoodsListDetailActivity activity,
			Context activityContext, boolean isDismissProgressDialogWhenRequestSuccess) {
		super(activityContext, isDismissProgressDialogWhenRequestSuccess);
		this.activity = activity;
	}

	public void handleOrderDetail(GetOrderDetailResponse response) {
		// Base success handling runs first, before the activity's stored detail is replaced.
		super.onRequestSuccess(response);

		GoodsListDetailActivity.setOrderDetail(activity,
				response.getOrderDetail());
		// The detail is read back from the activity after being set, so the applied value is the
		// stored one.
		GoodsListDetailActivity.applyOrderDetail(activity,
				GoodsListDetailActivity.getOrderDetail(activity));
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (!isCanceled) {
			ToastUtils.showToast(
					GoodsListDetailActivity.getActivityContext(activity),
					R.string.request_error);
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 responseData) {
		// The reply must be a GetOrderDetailResponse; any other type fails the cast with
		// ClassCastException.
		handleOrderDetail((GetOrderDetailResponse) responseData);
	}
}
