/*
 * Reacts to the product notification response on the UnPaid screen. When the returned order state
 * is 98, it opens PayComplete with the order id and comment flag, broadcasts an order list update
 * and closes UnPaid.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.NotifyProductResponse;
import com.welnelio.carmanager.orders.PayComplete;
import com.welnelio.carmanager.orders.UnPaid;

public class OrderNotifyListener extends DialogRequestListener {

	final UnPaid unPaid;

	public OrderNotifyListener(UnPaid unPaid, Context context, boolean b) {
		super(context, b);
		this.unPaid = unPaid;
	}

	@Override
	public void onRequestFailure(RequestError requestError) {
		super.onRequestFailure(requestError);
		if (isCanceled) {
		}
	}

	public void handleNotifySuccess(NotifyProductResponse notifyProductResponse) {
		super.onRequestSuccess(notifyProductResponse);
		// Any other order state leaves the screen as it is; only the base success handling runs.
		if (notifyProductResponse.getUserorder().getOrderstate() == 98) {
			Log.i("111111", "request success set order state equals 3");
			Intent intent = new Intent(unPaid, PayComplete.class);
			intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", UnPaid.getOrderId(unPaid));
			intent.putExtra("isShowCommentBox", UnPaid.getCanPay(unPaid));
			unPaid.startActivity(intent);
			// Receivers of the com.broadcast.orderlist action get the extra msg set to 2, and the
			// screen then closes with finish.
			Intent broadcastIntent = new Intent(
					"com.broadcast.orderlist");
			broadcastIntent.putExtra("msg", 2);
			unPaid.sendBroadcast(broadcastIntent);
			unPaid.finish();
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 baseResponse) {
		NotifyProductResponse notifyProductResp = (NotifyProductResponse) baseResponse;
		handleNotifySuccess(notifyProductResp);
	}

}
