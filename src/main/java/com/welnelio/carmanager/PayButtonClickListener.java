/*
 * Handles a tap on the pay button in OrderPay. A zero-price order is marked paid at once through a
 * state-4 request. Otherwise exactly one checked option is required: Alipay starts the SDK flow,
 * cash sends the same state-4 request, and any other count shows a choose-payment toast.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.reqresp.SetOrderStateRequest;
import com.welnelio.carmanager.orders.OrderPay;

/**
 * 付款按钮监听，付款按钮响应方法
 * 
 */
public class PayButtonClickListener implements View.OnClickListener {
	final OrderPay pay;

	public PayButtonClickListener(OrderPay orderpay) {
		pay = orderpay;
	}

	public void onClick(View view) {
		// The price is compared exactly with 0.0F, so only a price of exactly zero skips method
		// selection, and no payOrder event is logged on this path.
		if (OrderPay.getPayPrice(pay) == 0.0F) {
			// 订单价格为0
			pay.getRequestManager().execute(
					new SetOrderStateRequest(OrderPay.getOrderId(),
							4, OrderPay
									.getPayPrice(pay), OrderPay.getPayExtra(pay)),
					new SetOrderStateRequestListener(pay, OrderPay.getPayContext(pay),
							true));
			// The shared count is set to 1 after the request is sent, whatever boxes are checked.
			OrderPay.setCheckedCount(pay, 1);
			return;
		}
		EventLogger.logEvent(OrderPay.getPayContext(pay), "payOrder");
		if (OrderPay.getCheckedCount(pay) == 1) {
			if (OrderPay.getAlipayCheck(pay).isChecked()) {
				OrderPay.startAlipay(pay);
				EventLogger.logEvent(OrderPay.getPayContext(pay),
						"payWithType", "aliypay");
			} else {
				// If the count is 1 but neither box reports checked, the tap does nothing further.
				if (OrderPay.getCashPayCheck(pay).isChecked()) {
					EventLogger.logEvent(OrderPay.getPayContext(pay),
							"payWithType", "crashpay");
					pay.getRequestManager().execute(
							new SetOrderStateRequest(OrderPay.getOrderId(),
									4, OrderPay
											.getPayPrice(pay), OrderPay.getPayExtra(pay)),
							new SetOrderStateRequestListener(pay, OrderPay
									.getPayContext(pay), true));
				}
			}
		} else {
			ToastUtils.showToastText(OrderPay.getPayContext(pay), pay
					.getResources().getString(R.string.chose_payment_method));
		}
	}
}
