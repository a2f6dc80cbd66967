/*
 * Handles the reply to a violation payment order request by opening the payment page.
 * onRequestSuccess casts the reply to SetPayIlleOrderResponse and passes it to handlePayResponse.
 * That method runs the base success handling, marks payment as started on the confirmation
 * activity, and launches WebViewActivity with the reply's info string under the html extra.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.car.violation.ConfirmationofpaymentVioActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.SetPayIlleOrderResponse;

public class PayIllegalOrderListener extends DialogRequestListener{
	final ConfirmationofpaymentVioActivity activity;
	
	public PayIllegalOrderListener(ConfirmationofpaymentVioActivity activity, Context context,
			boolean cancelable) {
		super(context, cancelable);
		this.activity = activity;
	}
		
	public void handlePayResponse(SetPayIlleOrderResponse resp){
		super.onRequestSuccess(resp);
			
		String url = resp.getInfo();
			
		// The flag is set before WebViewActivity starts, and the reply's success state is not
		// checked on this path.
		ConfirmationofpaymentVioActivity.setPaymentStarted(activity, true);
		
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("html", url);
		activity.startActivity(intent);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 resp) {
		handlePayResponse((SetPayIlleOrderResponse)resp);
	}

}
