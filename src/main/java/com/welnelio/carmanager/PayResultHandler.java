/*
 * Receives the payment thread's message on the handler's looper, wraps the result string in a
 * PayResult and passes it to the order screen.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welnelio.carmanager.mall.OrderConfirmActivity;

public class PayResultHandler extends Handler {
    final OrderConfirmActivity activity;

    public PayResultHandler(OrderConfirmActivity aThis) {
        this.activity = aThis;
    }

    @Override
    public void handleMessage(Message msg) {
        // The PayResult is built before the switch for any message, so msg.obj must be castable to
        // String whatever the message code.
        PayResult payResult = new PayResult((String) msg.obj);

        // 判断消息类型
        int resultStatus = msg.what;
        switch (resultStatus) {
            case 1: {
                Log.i("payResultInfo", payResult.toString());
                activity.handlePayResult(payResult);

                Log.i("11111111", "changeState");
                break;
            }
        }
    }
}
