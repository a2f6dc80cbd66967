/*
 * Runs the Alipay SDK payment on its own thread and posts the returned result string to the
 * OrderPay handler as a message.
 */
package com.welnelio.carmanager;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.welnelio.carmanager.orders.OrderPay;

/**
 * 支付宝支付线程
 * 
 */
public class AlipayThread extends Thread {
	private final String payInfo;
	final OrderPay pay;

	public AlipayThread(OrderPay orderpay, String s) {
		super();
		pay = orderpay;
		payInfo = s;
	}

	public void run() {
		String s = (new PayTask(pay)).pay(payInfo);
		Message message = new Message();
		// A what value of 1 is the only code PayResultHandler2 acts on.
		message.what = 1;
		message.obj = s;
		OrderPay.getPayHandler(pay).sendMessage(message);
	}
}
