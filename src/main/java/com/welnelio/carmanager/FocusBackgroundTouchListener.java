/*
 * Switches the given view's background to the focused shape whenever the user touches the view
 * this listener is attached to.
 */
package com.welnelio.carmanager;

import android.view.MotionEvent;
import android.view.View;

import com.welnelio.carmanager.orders.OrderPay;

/**
 * 当用户选中文本框进行编辑时，改变其背景为获得焦点时的颜色
 * 
 */
public class FocusBackgroundTouchListener implements View.OnTouchListener {
	private final View focusView;
	final OrderPay pay;

	public FocusBackgroundTouchListener(OrderPay orderpay, View view) {
		pay = orderpay;
		focusView = view;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		focusView.setBackgroundResource(R.drawable.shape_et_focused_order_pay);

		// Returning false leaves the touch unconsumed, so the touched view still handles the event
		// itself.
		return false;
	}
}
