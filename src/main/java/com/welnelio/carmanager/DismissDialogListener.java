/*
 * Dialog button handler that dismisses the dialog whose button was pressed, whatever the button
 * index; it holds the GoodsListDetailActivity passed at construction.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.mall.GoodsListDetailActivity;

public class DismissDialogListener implements
		DialogInterface.OnClickListener {
	final GoodsListDetailActivity activity;

	public DismissDialogListener(GoodsListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
