/*
 * Updates the shared count of checked payment options on the OrderPay screen and enables the pay
 * button only while exactly one option is checked. Each check or uncheck of the Alipay box changes
 * that count. The pay button is then restyled, and the Alipay box is locked or unlocked.
 */
package com.welnelio.carmanager;

import android.widget.CompoundButton;

import com.welnelio.carmanager.orders.OrderPay;

/**
 * 支付宝支付按钮监听
 * 
 */
public class AlipayCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OrderPay pay;

	public AlipayCheckListener(OrderPay orderpay) {
		pay = orderpay;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			// The count is shared with the cash listener, so checking Alipay while cash is already
			// checked gives 2, which disables the pay button.
			OrderPay.setCheckedCount(pay, OrderPay.getCheckedCount(pay) + 1);
		} else {
			OrderPay.setCheckedCount(pay, OrderPay.getCheckedCount(pay) - 1);
		}
		if (OrderPay.getCheckedCount(pay) == 1) {
			OrderPay.getPayButton(pay).setClickable(true);
			OrderPay.getPayButtonIcon(pay)
					.setImageResource(R.drawable.include_order_item_hand_submit);
			OrderPay.getPayButtonText(pay).setTextColor(OrderPay.getPayResources(pay).getColor(R.color.white));
			// While Alipay is the single checked option its box ignores taps, so a click cannot
			// uncheck it until the count changes again.
			OrderPay.getAlipayCheck(pay).setClickable(false);
		} else {
			OrderPay.getPayButton(pay).setClickable(false);
			OrderPay.getPayButtonIcon(pay)
					.setImageResource(R.drawable.include_order_item_hand_cancle);
			OrderPay.getPayButtonText(pay).setTextColor(
					OrderPay.getPayResources(pay).getColor(R.color.text_color_light_gray));
			OrderPay.getAlipayCheck(pay).setClickable(true);
		}
	}
}
