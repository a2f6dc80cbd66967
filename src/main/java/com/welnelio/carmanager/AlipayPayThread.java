/*
 * Runs the blocking Alipay pay call off the UI thread and posts the raw result string to the order
 * screen's handler.
 */
package com.welnelio.carmanager;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.welnelio.carmanager.mall.OrderConfirmActivity;

public class AlipayPayThread extends Thread {
    final OrderConfirmActivity activity;
    private final String payInfo;

    public AlipayPayThread(OrderConfirmActivity aThis, String payInfo) {
        this.activity = aThis;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);

        // 调用支付接口
        String result = alipay.pay(payInfo);

        // The what value 1 matches the single case PayResultHandler acts on, and obj carries the
        // unparsed result string.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        OrderConfirmActivity.getHandler(activity).sendMessage(msg);
    }
}
