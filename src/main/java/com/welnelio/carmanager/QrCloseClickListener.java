package com.welnelio.carmanager;

import android.app.AlertDialog;
import android.view.View;

import com.welnelio.carmanager.mall.GoodsListDetailActivity;

/**
 * Closes the order QR code dialog.
 */
public class QrCloseClickListener implements View.OnClickListener {
	final GoodsListDetailActivity activity;

	public QrCloseClickListener(GoodsListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog dialog = GoodsListDetailActivity.getQrDialog(activity);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
