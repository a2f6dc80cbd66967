/*
 * Listener for the order-state polls on GoodsListDetailActivity. Each reply's order state is
 * stored as the activity's last state. When that state is 105, the screen switches to the
 * completed layout, the QR dialog closes, the poll timer is cancelled, and the server's state
 * string is shown in white. Any other state only updates the stored value, and failures go to the
 * base handling alone.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailResponse;
import com.welnelio.carmanager.mall.GoodsListDetailActivity;

public class OrderStateRequestListener extends DialogRequestListener {

	final GoodsListDetailActivity activity;

	public OrderStateRequestListener(GoodsListDetailActivity activity,
			Context activityContext,
			boolean isDismissProgressDialogWhenRequestSuccess) {
		super(activityContext, isDismissProgressDialogWhenRequestSuccess);
		this.activity = activity;
	}

	public void handleOrderDetail(GetOrderDetailResponse response) {
		super.onRequestSuccess(response);

		// The state is stored on every reply, not only in the 105 case, so the activity always
		// holds the latest polled value.
		GoodsListDetailActivity.setLastState(activity, response.getOrderDetail()
				.getOrderstate());
		if (GoodsListDetailActivity.getLastState(activity) == 105) {
			GoodsListDetailActivity.getUndeliveredLayout(activity).setVisibility(
					View.GONE);
			GoodsListDetailActivity.getUntakenLayout(activity).setVisibility(
					View.GONE);
			GoodsListDetailActivity.getCompletedLayout(activity).setVisibility(View.VISIBLE);
			GoodsListDetailActivity.getNoteText(activity).setVisibility(View.GONE);
			
			// Closing the dialog and cancelling the timer here stops further polls once state 105
			// arrives; the null check covers an activity without a timer.
			GoodsListDetailActivity.getQrDialog(activity).dismiss();
			if (GoodsListDetailActivity.getPollTimer(activity) != null) {
				GoodsListDetailActivity.getPollTimer(activity).cancel();
			}
			GoodsListDetailActivity.getOrderStateText(activity).setTextColor(GoodsListDetailActivity.getOrderStateText(activity).getResources()
					.getColor(R.color.white));
			GoodsListDetailActivity.getOrderStateText(activity)
					.setText(
							response.getOrderDetail().getOrderstatestr());
		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (isCanceled) {

		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 responseData) {
		handleOrderDetail((GetOrderDetailResponse) responseData);
	}
}
