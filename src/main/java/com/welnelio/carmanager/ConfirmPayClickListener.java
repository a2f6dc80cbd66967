/*
 * View click handler that forwards every click to the static confirmPayment helper of its payment
 * confirmation activity; the clicked view is not passed on.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.car.violation.ConfirmationofpaymentVioActivity;

public class ConfirmPayClickListener implements View.OnClickListener {
	final ConfirmationofpaymentVioActivity activity;
	
	public ConfirmPayClickListener(ConfirmationofpaymentVioActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick (View v) {
		ConfirmationofpaymentVioActivity.confirmPayment(activity);
	}
}
