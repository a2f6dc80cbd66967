/*
 * Shows a violation order before payment. It reads the order id, violation count, fines and
 * service fee from the intent extras, with 0 used when there are no extras, and shows the total as
 * fine plus fee. The static methods let outside listener classes send the pay request, set the
 * flag and read the context. While paymentStarted is set, the next onResume clears it and requests
 * the order state once.
 */
package com.welnelio.carmanager.car.violation;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.welnelio.carmanager.ConfirmPayClickListener;
import com.welnelio.carmanager.OrderStateListener;
import com.welnelio.carmanager.PayIllegalOrderListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.reqresp.SetPayIlleOrderRequest;
import com.welnelio.carmanager.http.reqresp.getViolationsOrderStateRequest;

/**
 * Confirms paying a violation order: count, fines, service fee and total. The confirm button asks
 * for the payment page and shows it; back on this screen the order state is read, and a paid
 * order returns to the violation look-up.
 */
public class ConfirmationofpaymentVioActivity extends BaseActivity {

	/**
	 * Taken from the intent in onCreate and used by both the pay request and the state request;
	 * null if the extra is absent.
	 */
	private String orderId;
	private boolean paymentStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illorder_confirm);
		setTitle(R.string.txt_confirm_pay);
		orderId = getIntent().getStringExtra("VioalationsOrder");
		Bundle extras = getIntent().getExtras();
		// An intent without extras shows zero for every amount.
		int count = extras == null ? 0 : extras.getInt("count");
		double commission = extras == null ? 0 : extras.getDouble("totalcommission");
		double fine = extras == null ? 0 : extras.getDouble("totalfine");

		((TextView) findViewById(R.id.deabreaklaw)).setText(String.valueOf(count));
		((TextView) findViewById(R.id.fine)).setText(priceText(fine));
		((TextView) findViewById(R.id.pay_poundage)).setText(priceText(commission));
		((TextView) findViewById(R.id.total)).setText(priceText(fine + commission));
		findViewById(R.id.confirm_pay).setOnClickListener(new ConfirmPayClickListener(this));
	}

	private String priceText(double value) {
		// The value is formatted to two decimals before it goes into the price_mark template, so
		// 200 becomes "200.00".
		return String.format(getString(R.string.price_mark), String.format("%.2f", value));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paymentStarted) {
			// The flag is cleared before the request, so a later resume does not send the state
			// check again.
			paymentStarted = false;
			getViolationsOrderStateRequest request = new getViolationsOrderStateRequest(prefs.getUserNo(), orderId);
			getRequestManager().execute(request, new OrderStateListener(this, context, true));
		}
	}

	public static void confirmPayment(ConfirmationofpaymentVioActivity a) {
		SetPayIlleOrderRequest request = new SetPayIlleOrderRequest(a.orderId);
		a.getRequestManager().execute(request, new PayIllegalOrderListener(a, a.context, true));
	}

	public static void setPaymentStarted(ConfirmationofpaymentVioActivity a, boolean started) {
		a.paymentStarted = started;
	}

	public static Context getActivityContext(ConfirmationofpaymentVioActivity a) {
		return a.context;
	}
}
