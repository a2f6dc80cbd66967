// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, a billing stand-in: pay() answers
// in the SDK's result format that the payment was not made (resultStatus 6001, the user
// cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Called on a worker thread as with the SDK; answers at once, nothing is paid. */
	public String pay(String orderInfo) {
		// orderInfo is ignored here; the SDK starts a payment with it.
		return RESULT_CANCELLED;
	}
}
