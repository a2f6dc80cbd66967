/*
 * Recomputes the order total as the user edits the extra-amount field. The typed whole number
 * becomes both the input and the extra amount on OrderPay. The total view then shows the base
 * price text plus that number, and OrderPay is asked to refresh its total.
 */
package com.welnelio.carmanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.welnelio.carmanager.orders.OrderPay;

public class PriceTextWatcher implements TextWatcher {
	final OrderPay pay;
	private final View focusView;
	private final String priceText;

	public PriceTextWatcher(OrderPay orderpay, View view, String s) {
		pay = orderpay;
		focusView = view;
		priceText = s;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// An empty field counts as 0. For example, with priceText "25.5" the total shows 25.5, and
		// typing 10 makes it 35.5, formatted through price_mark.
		OrderPay.setInputAmount(
				pay,
				OrderPay.getAmountEdit(pay).getText().length() <= 0 ? 0 : Integer
						.valueOf(OrderPay.getAmountEdit(pay).getText().toString()).intValue());
		OrderPay.setExtraAmount(pay, (float) OrderPay.getInputAmount(pay));
		OrderPay.getTotalPriceView(pay).setText(
				String.format(pay.getResources().getString(R.string.price_mark),
						Float.valueOf(Float.valueOf(priceText).floatValue()
								+ OrderPay.getInputAmount(pay))));
		OrderPay.refreshTotalPrice(pay);
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		// The focused background is applied before every change, so typing highlights the field as
		// well as touching it.
		focusView.setBackgroundResource(R.drawable.shape_et_focused_order_pay);
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
