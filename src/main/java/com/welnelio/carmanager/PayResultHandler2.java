/*
 * Receives Alipay result messages from AlipayThread and, for what 1, passes a parsed PayResult to
 * OrderPay.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welnelio.carmanager.orders.OrderPay;

/**
 * 订单支付支付宝回调监听，处理支付结果的回调
 * 
 */
public class PayResultHandler2 extends Handler {
	final OrderPay pay;

	public PayResultHandler2(OrderPay orderpay) {
		super();
		pay = orderpay;
	}

	@Override
	public void handleMessage(Message msg) {
		// The result is parsed before the what code is checked, so every message reaching this
		// handler must carry a String obj.
		PayResult result = new PayResult((String) msg.obj);
		switch (msg.what) {
		case 1:
			Log.i("payResultInfo", result.toString());
			pay.handlePayResult(result);
			break;
		}
	}
}
