/*
 * Dialog button handler that dials the phone number of the business on the activity's order and
 * then closes the dialog.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.welnelio.carmanager.mall.GoodsListDetailActivity;

public class CallUserClickListener implements DialogInterface.OnClickListener {
    final GoodsListDetailActivity activity;
    
    public CallUserClickListener(GoodsListDetailActivity goodsActivity) {
        activity = goodsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Needs the order detail and its business to be loaded; a null at either step throws here.
        DeviceUtils.callPhone(activity, GoodsListDetailActivity.getOrderDetail(activity).getBusinInfo().getB_tel());
        dialog.dismiss();
    }
}
