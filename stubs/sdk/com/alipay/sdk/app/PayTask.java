// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, a billing stand-in: pay() answers
// in the SDK's result format that the payment was not made (resultStatus 6001, the user
// cancelled). Only a test's own call to setNextResult may set another answer, for the next pay()
// only.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

	private static String nextResult;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Test hook: the answer of the next pay() call (e.g. "resultStatus={9000};memo={};result={...}"). */
	public static synchronized void setNextResult(String result) {
		nextResult = result;
	}

	private static synchronized String takeResult() {
		String result = nextResult != null ? nextResult : RESULT_CANCELLED;
		nextResult = null;
		return result;
	}

	/** Called on a worker thread as with the SDK; answers at once, nothing is paid. */
	public String pay(String orderInfo) {
		return takeResult();
	}
}
