/*
 * Click handler for the cancel button of the order's QR dialog on GoodsListDetailActivity: it
 * dismisses that dialog and, when the activity has a poll timer, cancels it.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.mall.GoodsListDetailActivity;

public class CancelOrderDialogListener implements View.OnClickListener {

	final GoodsListDetailActivity activity;

	public CancelOrderDialogListener(GoodsListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View btnCancel) {
		GoodsListDetailActivity.getQrDialog(activity).dismiss();
		if (GoodsListDetailActivity.getPollTimer(activity) != null) {
			GoodsListDetailActivity.getPollTimer(activity).cancel();
		}
	}
}
